/*
 * Lets a paging view model follow an AppCompatActivity's lifecycle through LightCycle, with
 * ResponseType and Item passed unchanged to PagingViewModel. The class is abstract, so an activity
 * binds a concrete subclass of it. Restore and destroy go on to the view model, and the rest are
 * empty hooks.
 */
package io.fruitful.dorsal.presentation.viewmodel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.soundcloud.lightcycle.ActivityLightCycle;

import io.fruitful.dorsal.presentation.viewmodel.PagingViewModel;

public abstract class ActivityPagingViewModel<ResponseType, Item> extends PagingViewModel<ResponseType, Item> implements ActivityLightCycle<AppCompatActivity> {

    /**
     * Forwards the bundle to the view model's restore hook, and the activity is unused.
     */
    @Override
    public void onRestoreInstanceState(AppCompatActivity activity, Bundle bundle) {
        onViewModelRestoreInstanceState(bundle);
    }

    /**
     * The activity's destroy is relayed as the view model's destroy hook.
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
     * False leaves the menu item unhandled by this view model.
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
