/*
 * Binds a RequestCollectionViewModel, which takes only an Item type, to a support fragment's
 * LightCycle callbacks. The fragment's savedInstanceState goes to the view model in onCreate, and
 * onDestroyView ends the view model. The remaining callbacks are empty defaults for subclasses.
 */
package io.fruitful.dorsal.presentation.viewmodel.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.soundcloud.lightcycle.SupportFragmentLightCycle;

import io.fruitful.dorsal.presentation.BaseFragment;
import io.fruitful.dorsal.presentation.viewmodel.RequestCollectionViewModel;

public abstract class FragmentRequestCollectionViewModel<Item> extends RequestCollectionViewModel<Item> implements SupportFragmentLightCycle<BaseFragment> {

    @Override
    public void onAttach(BaseFragment fragment, Activity activity) {

    }

    /**
     * The Bundle is passed as received: null on first creation, and the saved state when the
     * fragment is recreated.
     */
    @Override
    public void onCreate(BaseFragment fragment, Bundle savedInstanceState) {
        onViewModelRestoreInstanceState(savedInstanceState);
    }

    /**
     * Because this follows the view's lifetime, a fragment whose view is rebuilt may get this call
     * more than once.
     */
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
