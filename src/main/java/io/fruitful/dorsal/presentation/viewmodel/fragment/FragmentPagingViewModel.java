/*
 * Binds a PagingViewModel to a support fragment through LightCycle callbacks, keeping ResponseType
 * and Item as given. Only onDestroyView acts, ending the view model when the fragment's view is
 * torn down. The other callbacks are empty so subclasses override just the ones they need.
 */
package io.fruitful.dorsal.presentation.viewmodel.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.soundcloud.lightcycle.SupportFragmentLightCycle;

import io.fruitful.dorsal.presentation.BaseFragment;
import io.fruitful.dorsal.presentation.viewmodel.PagingViewModel;

public abstract class FragmentPagingViewModel<ResponseType, Item> extends PagingViewModel<ResponseType, Item> implements SupportFragmentLightCycle<BaseFragment> {

    @Override
    public void onAttach(BaseFragment fragment, Activity activity) {

    }

    /**
     * Unlike the collection variants, this onCreate does not pass savedInstanceState to
     * onViewModelRestoreInstanceState, and no callback in this class calls it.
     */
    @Override
    public void onCreate(BaseFragment fragment, Bundle savedInstanceState) {

    }

    @Override
    public void onDestroyView(BaseFragment fragment) {
        onViewModelDestroy();
    }

    /**
     * Returning false leaves the menu item unhandled here, so other handlers may still consume it.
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

    @Override
    public void onDetach(BaseFragment fragment) {

    }
}
