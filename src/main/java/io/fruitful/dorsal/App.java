package io.fruitful.dorsal;

import android.app.Application;

import io.fruitful.dorsal.analytic.Analytic;
import io.fruitful.dorsal.common.utils.GsonUtils;
import io.fruitful.dorsal.data.api.Api;
import io.fruitful.dorsal.data.api.interceptors.AccessTokenInterceptor;
import io.fruitful.dorsal.di.components.ApplicationComponent;
import io.fruitful.dorsal.di.components.DaggerApplicationComponent;
import io.fruitful.dorsal.di.modules.ApplicationModule;
import io.fruitful.dorsal.domain.MasterDataManager;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The application (manifest android:name). It builds the one Api and the application component
 * that every screen's component depends on, and sets up the singletons that need initialising.
 */
public class App extends Application {

    /**
     * System property that overrides the API base URL, e.g. to point the app at a local server.
     * The value must end with "/", since every Api path is relative.
     */
    private static final String API_URL_PROPERTY = "dorsal.api.url";

    private static App sInstance;

    private ApplicationComponent mApplicationComponent;

    /**
     * Null until onCreate has run.
     */
    public static App getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first: the managers created below read the application through getInstance.
        sInstance = this;

        Api api = createApi();
        mApplicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this, api))
                .build();

        // Analytic.getInstance and MasterDataManager.getPropertyList throw until these run.
        Analytic.initialize(this);
        MasterDataManager.getInstance().initialize(api);
    }

    public ApplicationComponent getApplicationComponent() {
        return mApplicationComponent;
    }

    /**
     * Every request goes through AccessTokenInterceptor (Locale and X-Auth-Token headers), bodies
     * are read and written with the app's Gson, and calls come back as RxJava 1 Observables.
     */
    private Api createApi() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new AccessTokenInterceptor(this))
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty(API_URL_PROPERTY, Config.API_URL))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(GsonUtils.getGson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit.create(Api.class);
    }
}
