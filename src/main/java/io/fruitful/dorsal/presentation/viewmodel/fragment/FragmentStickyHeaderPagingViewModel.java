/*
 * Plugs a StickyHeaderPagingViewModel, with ResponseType and Item forwarded to it, into a support
 * fragment's LightCycle callbacks. Teardown at onDestroyView is the only behaviour. Every other
 * callback is an empty default that a subclass can override.
 */
package io.fruitful.dorsal.presentation.viewmodel.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.soundcloud.lightcycle.SupportFragmentLightCycle;

import io.fruitful.dorsal.presentation.BaseFragment;
import io.fruitful.dorsal.presentation.viewmodel.StickyHeaderPagingViewModel;

public abstract class FragmentStickyHeaderPagingViewModel<ResponseType, Item> extends StickyHeaderPagingViewModel<ResponseType, Item> implements SupportFragmentLightCycle<BaseFragment> {

    @Override
    public void onAttach(BaseFragment fragment, Activity activity) {

    }

    /**
     * savedInstanceState is left unused, and this class does not restore view model state from any
     * callback.
     */
    @Override
    public void onCreate(BaseFragment fragment, Bundle savedInstanceState) {

    }

    @Override
    public void onDestroyView(BaseFragment fragment) {
        onViewModelDestroy();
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
    public void onStart(BaseFragment fragment) {

    }

    @Override
    public void onStop(BaseFragment fragment) {

    }

    @Override
    public void onPause(BaseFragment fragment) {

    }

    /**
     * Nothing is written into outState; an override is where entries meant to survive recreation
     * would be added.
     */
    @Override
    public void onSaveInstanceState(BaseFragment fragment, Bundle outState) {

    }

    @Override
    public void onViewCreated(BaseFragment fragment, View view, Bundle savedInstanceState) {

    }

    @Override
    public void onDestroy(BaseFragment fragment) {

    }

    @Override
    public void onDetach(BaseFragment fragment) {

    }
}
