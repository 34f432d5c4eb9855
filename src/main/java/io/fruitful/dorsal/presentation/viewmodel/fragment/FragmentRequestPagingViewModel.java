/*
 * Connects a RequestPagingViewModel to a support fragment's lifecycle by implementing
 * SupportFragmentLightCycle, so a fragment dispatching LightCycle callbacks drives it. State is
 * restored in onCreate and the view model is destroyed in onDestroyView. Every other callback is
 * an empty hook.
 */
package io.fruitful.dorsal.presentation.viewmodel.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.soundcloud.lightcycle.SupportFragmentLightCycle;

import io.fruitful.dorsal.presentation.BaseFragment;
import io.fruitful.dorsal.presentation.viewmodel.RequestPagingViewModel;

public abstract class FragmentRequestPagingViewModel<Item> extends RequestPagingViewModel<Item> implements SupportFragmentLightCycle<BaseFragment> {

    @Override
    public void onAttach(BaseFragment fragment, Activity activity) {

    }

    /**
     * Restoring in onCreate runs before the fragment builds its view, so the restored state is in
     * place when the view callbacks follow.
     */
    @Override
    public void onCreate(BaseFragment fragment, Bundle savedInstanceState) {
        onViewModelRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onDestroyView(BaseFragment fragment) {
        onViewModelDestroy();
    }

    /**
     * Returning false means the selection is not consumed here.
     */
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

    @Override
    public void onSaveInstanceState(BaseFragment fragment, Bundle outState) {

    }

    @Override
    public void onViewCreated(BaseFragment fragment, View view, Bundle savedInstanceState) {

    }

    @Override
    public void onDestroy(BaseFragment fragment) {

    }

    /**
     * Left empty because teardown was already triggered at onDestroyView, which comes before
     * detach.
     */
    @Override
    public void onDetach(BaseFragment fragment) {

    }
}
