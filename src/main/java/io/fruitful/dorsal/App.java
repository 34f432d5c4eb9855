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

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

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

    /**
     * System property whose scheme, host and port replace those of the house-ad CMS in its calls
     * (Api.getAdvertising, an absolute address on ADS_HOST), e.g. to point them at a local server.
     */
    private static final String ADS_URL_PROPERTY = "dorsal.ads.url";
    private static final String ADS_HOST = "data.surfreports.example";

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
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .addInterceptor(new AccessTokenInterceptor(this));
        HttpUrl ads = HttpUrl.parse(System.getProperty(ADS_URL_PROPERTY, ""));
        if (ads != null) {
            client.addInterceptor(chain -> {
                Request request = chain.request();
                if (!ADS_HOST.equals(request.url().host())) return chain.proceed(request);
                return chain.proceed(request.newBuilder().url(request.url().newBuilder()
                        .scheme(ads.scheme()).host(ads.host()).port(ads.port()).build()).build());
            });
        }

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty(API_URL_PROPERTY, Config.API_URL))
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create(GsonUtils.getGson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit.create(Api.class);
    }
}
