/*
 * Dagger component interface over ActivityModule. It exposes the Activity and a Context qualified
 * by the name "activityContext", which DaggerActivityComponent implements.
 */
package io.fruitful.dorsal.di.components;

import android.app.Activity;
import android.content.Context;

import dagger.Component;

import io.fruitful.dorsal.di.modules.ActivityModule;

import javax.inject.Named;

@Component(
        modules = {
                ActivityModule.class
        }
)
public interface ActivityComponent {

    @Named("activityContext") Context activityContext();

    Activity activity();
}
