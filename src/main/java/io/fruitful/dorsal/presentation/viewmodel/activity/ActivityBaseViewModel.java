/*
 * Ties a base view model to an AppCompatActivity's lifecycle through LightCycle, which calls these
 * methods as the activity changes state. Two callbacks pass work to the view model, and the other
 * eight do no work unless a subclass overrides them.
 */
package io.fruitful.dorsal.presentation.viewmodel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.soundcloud.lightcycle.ActivityLightCycle;

import io.fruitful.dorsal.presentation.viewmodel.BaseViewModel;

public class ActivityBaseViewModel extends BaseViewModel implements ActivityLightCycle<AppCompatActivity> {

    /**
     * The restored bundle goes straight to the view model's restore hook, and the activity
     * argument is not used.
     */
    @Override
    public void onRestoreInstanceState(AppCompatActivity activity, Bundle bundle) {
        onViewModelRestoreInstanceState(bundle);
    }

    /**
     * Ends the view model together with the activity by calling its destroy hook.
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
     * Returning false reports the menu item as not handled here.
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
