/*
 * Adapts a StickyHeaderViewModel to a support fragment's lifecycle through LightCycle, forwarding
 * ResponseType and Item. The view model is ended when the fragment's view is destroyed. The
 * remaining callbacks, including onCreate, are empty defaults.
 */
package io.fruitful.dorsal.presentation.viewmodel.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.soundcloud.lightcycle.SupportFragmentLightCycle;

import io.fruitful.dorsal.presentation.BaseFragment;
import io.fruitful.dorsal.presentation.viewmodel.StickyHeaderViewModel;

public abstract class FragmentStickyHeaderViewModel<ResponseType, Item> extends StickyHeaderViewModel<ResponseType, Item> implements SupportFragmentLightCycle<BaseFragment> {

    @Override
    public void onAttach(BaseFragment fragment, Activity activity) {

    }

    @Override
    public void onCreate(BaseFragment fragment, Bundle savedInstanceState) {

    }

    /**
     * Ending the view model here rather than in onDestroy ties its lifetime to the view's. That
     * lifetime can be shorter than the fragment's, for example while the fragment waits on the
     * back stack.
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

    /**
     * Empty, like every callback here except onDestroyView; onDetach is the last callback a
     * fragment receives.
     */
    @Override
    public void onDetach(BaseFragment fragment) {

    }
}
