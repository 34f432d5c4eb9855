/*
 * Lets a request paging view model follow an AppCompatActivity's lifecycle through LightCycle,
 * with only Item passed to RequestPagingViewModel. The class is abstract, so an activity binds a
 * concrete subclass. Restore and destroy reach the view model, and every other callback is an
 * empty hook.
 */
package io.fruitful.dorsal.presentation.viewmodel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.soundcloud.lightcycle.ActivityLightCycle;

import io.fruitful.dorsal.presentation.viewmodel.RequestPagingViewModel;

public abstract class ActivityRequestPagingViewModel<Item> extends RequestPagingViewModel<Item> implements ActivityLightCycle<AppCompatActivity> {

    /**
     * Hands the bundle to the view model's restore hook, and the activity is not used.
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
     * False reports the menu item as not consumed.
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
