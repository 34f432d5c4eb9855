/*
 * Wraps both injected view models of SettingFragment with LightCycles.lift and passes each one to
 * the fragment's bind method, so the two view models follow the fragment's lifecycle.
 */
package io.fruitful.dorsal.ui.fragment;

import com.soundcloud.lightcycle.LightCycles;

public final class SettingFragment$LightCycleBinder {
    public static void bind(SettingFragment target) {
        target.bind(LightCycles.lift(target.mViewModel));
        target.bind(LightCycles.lift(target.billingViewModel));
    }
}
