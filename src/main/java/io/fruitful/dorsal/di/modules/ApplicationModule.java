/*
 * Dagger module that holds the App and Api passed at construction and offers four singleton
 * bindings. The Api and the application context are returned exactly as given, while SubmitManager
 * and GcmService are built from them.
 */
package io.fruitful.dorsal.di.modules;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import io.fruitful.dorsal.App;
import io.fruitful.dorsal.data.api.Api;
import io.fruitful.dorsal.domain.SubmitManager;
import io.fruitful.dorsal.domain.login.GcmService;
import io.fruitful.dorsal.domain.login.GcmServiceImpl;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
public class ApplicationModule {

    private App application;
    private Api api;
    public ApplicationModule(App application, Api api){
        this.application = application;
        this.api = api;
    }

    @Provides @Singleton
    public Api provideApi(){
        return api;
    }

    @Provides @Singleton @Named("applicationContext")
    public Context provideContext() {
        return application;
    }

    @Provides @Singleton
    public SubmitManager provideSubmitManager(){
        return new SubmitManager(api);
    }

    @Provides @Singleton
    public GcmService provideGcmService(){
        // The service is built from the application's getApplicationContext() rather than from the
        // App field itself.
        return new GcmServiceImpl(application.getApplicationContext());
    }

}
