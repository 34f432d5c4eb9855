/*
 * Adapts a BaseViewModel to a support fragment's lifecycle, so a fragment that dispatches
 * LightCycle callbacks drives it. Only two callbacks act: attaching restores view model state, and
 * destroying the view tears the view model down. The rest are empty defaults, so subclasses
 * override only the callbacks they need.
 */
package io.fruitful.dorsal.presentation.viewmodel.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.soundcloud.lightcycle.SupportFragmentLightCycle;

import io.fruitful.dorsal.presentation.BaseFragment;
import io.fruitful.dorsal.presentation.viewmodel.BaseViewModel;

public abstract class FragmentBaseViewModel extends BaseViewModel implements SupportFragmentLightCycle<BaseFragment> {

    /**
     * The restore call gets null rather than a saved Bundle because onAttach receives none.
     * Restoring therefore sees no saved state, even when the fragment is being recreated.
     */
    @Override
    public void onAttach(BaseFragment fragment, Activity activity) {
        onViewModelRestoreInstanceState(null);
    }

    @Override
    public boolean onOptionsItemSelected(BaseFragment fragment, MenuItem menuItem) {
        return false;
    }

    @Override
    public void onResume(BaseFragment fragment) {

    }

    @Override
    public void onActivityCreated(BaseFragment fragment, Bundle savedInstanceState) {

    }

    @Override
    public void onCreate(BaseFragment fragment, Bundle savedInstanceState) {

    }

    @Override
    public void onStart(BaseFragment fragment) {

    }

    @Override
    public void onStop(BaseFragment fragment) {

    }

    @Override
    public void onPause(BaseFragment fragment) {

    }

    @Override
    public void onSaveInstanceState(BaseFragment fragment, Bundle outState) {

    }

    @Override
    public void onViewCreated(BaseFragment fragment, View view, Bundle savedInstanceState) {

    }

    /**
     * This runs when the view goes away, which can happen more than once for one fragment instance
     * because a fragment's view can be rebuilt.
     */
    @Override
    public void onDestroyView(BaseFragment fragment) {
        onViewModelDestroy();
    }

    @Override
    public void onDestroy(BaseFragment fragment) {

    }

    @Override
    public void onDetach(BaseFragment fragment) {

    }
}
