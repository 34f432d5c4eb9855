/*
 * Shows the fragment_home layout with no injection, arguments or view setup.
 */
package io.fruitful.dorsal.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import io.fruitful.dorsal.R;
import io.fruitful.dorsal.presentation.BaseFragment;

public class BlankFragment extends BaseFragment {

    /**
     * There are no dependencies to inject, so the hook is empty.
     */
    @Override
    protected void startingPoint() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }
}
