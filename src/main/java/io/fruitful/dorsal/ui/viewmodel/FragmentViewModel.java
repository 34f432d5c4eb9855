/*
 * Behaves as FragmentBaseViewModel, except that it writes a debug log line after the base class
 * handles onViewCreated.
 */
package io.fruitful.dorsal.ui.viewmodel;

import android.os.Bundle;
import android.view.View;

import io.fruitful.dorsal.common.utils.log.HLog;
import io.fruitful.dorsal.presentation.BaseFragment;
import io.fruitful.dorsal.presentation.viewmodel.fragment.FragmentBaseViewModel;

public class FragmentViewModel extends FragmentBaseViewModel {

    @Override
    public void onViewCreated(BaseFragment component, View view, Bundle saved) {
        super.onViewCreated(component, view, saved);

        HLog.d("LightCycle: onViewCreated");
    }
}
