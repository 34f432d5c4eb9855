/*
 * Binds a CollectionViewModel to a support fragment's LightCycle callbacks, passing ResponseType
 * and Item through unchanged. The fragment's savedInstanceState reaches the view model in
 * onCreate, and view teardown ends the view model in onDestroyView. Every other callback is an
 * empty default.
 */
package io.fruitful.dorsal.presentation.viewmodel.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.soundcloud.lightcycle.SupportFragmentLightCycle;

import io.fruitful.dorsal.presentation.BaseFragment;
import io.fruitful.dorsal.presentation.viewmodel.CollectionViewModel;

public abstract class FragmentCollectionViewModel<ResponseType, Item> extends CollectionViewModel<ResponseType, Item> implements SupportFragmentLightCycle<BaseFragment> {

    @Override
    public void onAttach(BaseFragment fragment, Activity activity) {

    }

    /**
     * savedInstanceState is null on a first creation and non-null when the fragment is recreated,
     * so the restore call sees which case applies.
     */
    @Override
    public void onCreate(BaseFragment fragment, Bundle savedInstanceState) {
        onViewModelRestoreInstanceState(savedInstanceState);
    }

    /**
     * Teardown follows the view, not onDestroy, so it can run while the fragment instance itself
     * is kept, for example on the back stack.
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
