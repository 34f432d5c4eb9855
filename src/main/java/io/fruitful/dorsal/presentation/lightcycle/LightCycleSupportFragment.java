/*
 * Forwards each callback of this support fragment to the light cycles held by one
 * SupportFragmentLightCycleDispatcher. Binding happens once, in the first onCreate, and the bound
 * flag makes later attach callbacks reach the light cycles directly. Setup callbacks call super
 * first and then the dispatcher. Teardown callbacks call the dispatcher first and then super, so
 * light cycles see the fragment still alive.
 */
package io.fruitful.dorsal.presentation.lightcycle;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.soundcloud.lightcycle.LightCycleDispatcher;
import com.soundcloud.lightcycle.LightCycles;
import com.soundcloud.lightcycle.SupportFragmentLightCycle;
import com.soundcloud.lightcycle.SupportFragmentLightCycleDispatcher;

/**
 * Support fragment that forwards its lifecycle to the light cycles bound by its generated
 * LightCycleBinder.
 * <p>
 * Subclasses inject the lifted fields just before super.onCreate, so the binder runs in onCreate,
 * not in onAttach. The first onAttach is therefore delivered to the light cycles right after
 * binding, ahead of their onCreate.
 */
public abstract class LightCycleSupportFragment<FragmentType extends Fragment> extends Fragment
        implements LightCycleDispatcher<SupportFragmentLightCycle<FragmentType>> {

    /**
     * Fans each forwarded callback out to every light cycle passed to bind().
     */
    private final SupportFragmentLightCycleDispatcher<FragmentType> lightCycleDispatcher =
            new SupportFragmentLightCycleDispatcher<>();
    /**
     * Set by the first onCreate and never cleared, so a later attach of the same instance is
     * forwarded and LightCycles.bind runs only once.
     */
    private boolean bound;

    @Override
    public void bind(SupportFragmentLightCycle<FragmentType> lightCycle) {
        lightCycleDispatcher.bind(lightCycle);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Before the first onCreate nothing is bound yet; onCreate delivers that attach.
        if (bound) {
            lightCycleDispatcher.onAttach(fragment(), getActivity());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!bound) {
            // Runs the generated binder, which calls bind() with the lifted fields, so those
            // fields must already be injected.
            LightCycles.bind(this);
            bound = true;
            lightCycleDispatcher.onAttach(fragment(), getActivity());
        }
        // Runs on every create, after the attach above on the first one.
        lightCycleDispatcher.onCreate(fragment(), savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lightCycleDispatcher.onViewCreated(fragment(), view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        lightCycleDispatcher.onActivityCreated(fragment(), savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        lightCycleDispatcher.onStart(fragment());
    }

    @Override
    public void onResume() {
        super.onResume();
        lightCycleDispatcher.onResume(fragment());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The short-circuit or asks super only when no light cycle returned true.
        return lightCycleDispatcher.onOptionsItemSelected(fragment(), item) || super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        lightCycleDispatcher.onPause(fragment());
        super.onPause();
    }

    @Override
    public void onStop() {
        lightCycleDispatcher.onStop(fragment());
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        lightCycleDispatcher.onSaveInstanceState(fragment(), outState);
    }

    @Override
    public void onDestroyView() {
        lightCycleDispatcher.onDestroyView(fragment());
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        lightCycleDispatcher.onDestroy(fragment());
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        lightCycleDispatcher.onDetach(fragment());
        super.onDetach();
    }

    @SuppressWarnings("unchecked")
    private FragmentType fragment() {
        // This unchecked cast is valid only when the subclass declares itself as FragmentType.
        return (FragmentType) this;
    }
}
