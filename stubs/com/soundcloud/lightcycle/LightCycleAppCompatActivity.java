// Stand-in for SoundCloud LightCycle (not available here): an AppCompatActivity that sets its content
// view, binds its light cycles (via the generated X$LightCycleBinder) and forwards its lifecycle
// callbacks to them. Only the members this app calls.
package com.soundcloud.lightcycle;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

public abstract class LightCycleAppCompatActivity<HostType extends LightCycleAppCompatActivity<HostType>>
        extends AppCompatActivity implements LightCycleDispatcher<ActivityLightCycle<HostType>> {

    private final ActivityLightCycleDispatcher<HostType> lightCycleDispatcher = new ActivityLightCycleDispatcher<>();

    @Override
    public void bind(ActivityLightCycle<HostType> lightCycle) {
        lightCycleDispatcher.bind(lightCycle);
    }

    /**
     * Sets the content view. Runs in onCreate after the framework's onCreate and before the light
     * cycles are bound, so the binder sees everything set up here.
     */
    protected abstract void setActivityContentView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityContentView();
        LightCycles.bind(this);
        lightCycleDispatcher.onCreate(host(), savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        lightCycleDispatcher.onNewIntent(host(), intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lightCycleDispatcher.onStart(host());
    }

    @Override
    protected void onResume() {
        super.onResume();
        lightCycleDispatcher.onResume(host());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return lightCycleDispatcher.onOptionsItemSelected(host(), item) || super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        lightCycleDispatcher.onPause(host());
        super.onPause();
    }

    @Override
    protected void onStop() {
        lightCycleDispatcher.onStop(host());
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        lightCycleDispatcher.onSaveInstanceState(host(), outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        lightCycleDispatcher.onRestoreInstanceState(host(), savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        lightCycleDispatcher.onDestroy(host());
        super.onDestroy();
    }

    @SuppressWarnings("unchecked")
    private HostType host() {
        return (HostType) this;
    }
}
