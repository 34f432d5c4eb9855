/*
 * Singleton-scoped Dagger component over ApplicationModule that exposes the application context,
 * Api, SubmitManager and GcmService. DaggerApplicationComponent implements it and caches each
 * provider, so repeated calls return the same instance.
 */
package io.fruitful.dorsal.di.components;

import android.content.Context;

import dagger.Component;

import io.fruitful.dorsal.data.api.Api;
import io.fruitful.dorsal.di.modules.ApplicationModule;
import io.fruitful.dorsal.domain.SubmitManager;
import io.fruitful.dorsal.domain.login.GcmService;

import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
@Component(
        modules = {
                ApplicationModule.class
        }
)
public interface ApplicationComponent {
    @Named("applicationContext") Context context();
    Api api();
    SubmitManager getSubmitManager();
    GcmService getGcmService();
}
