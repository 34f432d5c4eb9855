/*
 * Dagger module that exposes one BaseActivity under two bindings, as the Context named
 * activityContext and as a plain Activity. Both bindings return the same instance that was stored
 * at construction.
 */
package io.fruitful.dorsal.di.modules;

import android.app.Activity;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

import io.fruitful.dorsal.presentation.BaseActivity;

import javax.inject.Named;

/**
 * Provide the given activity and its context
 */

@Module
public class ActivityModule {

    BaseActivity activity;
    public ActivityModule(BaseActivity baseActivity){
        this.activity = baseActivity;
    }

    @Provides @Named("activityContext")
    Context provideContext(){
        return activity;
    }

    @Provides Activity provideActivity(){
        return activity;
    }

}
