// Stand-in for SoundCloud LightCycle (not available here): runs the generated X$LightCycleBinder of a
// host and adapts light cycles written for a host's supertype. Only the members this app calls.
package com.soundcloud.lightcycle;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class LightCycles {

    private static final String BINDER_SUFFIX = "$LightCycleBinder";

    private LightCycles() {
    }

    /**
     * Calls the static {@code bind(host)} of the nearest {@code <Class>$LightCycleBinder}, starting at
     * the host's own class and walking up its superclasses. A host without any binder binds nothing.
     */
    public static void bind(LightCycleDispatcher<?> host) {
        for (Class<?> type = host.getClass(); type != null; type = type.getSuperclass()) {
            Class<?> binder;
            try {
                binder = Class.forName(type.getName() + BINDER_SUFFIX, true, type.getClassLoader());
            } catch (ClassNotFoundException e) {
                continue;
            }
            try {
                Method bind = binder.getMethod("bind", type);
                bind.invoke(null, host);
            } catch (NoSuchMethodException | IllegalAccessException e) {
                throw new IllegalStateException("Unable to bind light cycles with " + binder.getName(), e);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new IllegalStateException("Unable to bind light cycles with " + binder.getName(), cause);
            }
            return;
        }
    }

    /**
     * A light cycle for a host type also serves any of its subtypes: it only ever receives the host,
     * so the narrower view is safe.
     */
    @SuppressWarnings("unchecked")
    public static <Source extends Target, Target extends Activity> ActivityLightCycle<Source> lift(
            ActivityLightCycle<Target> lightCycle) {
        return (ActivityLightCycle<Source>) lightCycle;
    }

    /**
     * A light cycle for a fragment type also serves any of its subtypes: it only ever receives the
     * host, so the narrower view is safe.
     */
    @SuppressWarnings("unchecked")
    public static <Source extends Target, Target extends Fragment> SupportFragmentLightCycle<Source> lift(
            SupportFragmentLightCycle<Target> lightCycle) {
        return (SupportFragmentLightCycle<Source>) lightCycle;
    }
}
