/*
 * Lets a collection view model follow an AppCompatActivity's lifecycle through LightCycle, with
 * ResponseType and Item passed unchanged to CollectionViewModel. The class is abstract, so an
 * activity binds a concrete subclass. Only restore and destroy reach the view model, and the other
 * callbacks are empty hooks.
 */
package io.fruitful.dorsal.presentation.viewmodel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.soundcloud.lightcycle.ActivityLightCycle;

import io.fruitful.dorsal.presentation.viewmodel.CollectionViewModel;

public abstract class ActivityCollectionViewModel<ResponseType, Item> extends CollectionViewModel<ResponseType, Item> implements ActivityLightCycle<AppCompatActivity> {

    /**
     * Forwards the saved bundle to the view model's restore hook and ignores the activity.
     */
    @Override
    public void onRestoreInstanceState(AppCompatActivity activity, Bundle bundle) {
        onViewModelRestoreInstanceState(bundle);
    }

    /**
     * The activity's destroy becomes the view model's destroy hook.
     */
    @Override
    public void onDestroy(AppCompatActivity activity) {
        onViewModelDestroy();
    }

    @Override
    public void onCreate(AppCompatActivity activity, Bundle bundle) {

    }

    @Override
    public void onNewIntent(AppCompatActivity activity, Intent intent) {

    }

    /**
     * False means this view model consumes no menu item.
     */
    @Override
    public boolean onOptionsItemSelected(AppCompatActivity activity, MenuItem menuItem) {
        return false;
    }

    @Override
    public void onPause(AppCompatActivity activity) {

    }

    @Override
    public void onResume(AppCompatActivity activity) {

    }

    @Override
    public void onSaveInstanceState(AppCompatActivity activity, Bundle bundle) {

    }

    @Override
    public void onStart(AppCompatActivity activity) {

    }

    @Override
    public void onStop(AppCompatActivity activity) {

    }
}
