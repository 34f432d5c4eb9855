// Stand-in for Icepick (not available here): Icepick saves and restores a target's @State fields
// through the instance-state bundle. The real library generates a helper per class; this one reads
// the fields by reflection. The app's @State fields are Parcelable. Only the members this app calls.
package icepick;

import android.os.Bundle;
import android.os.Parcelable;

import java.lang.reflect.Field;

public final class Icepick {

    private Icepick() {
    }

    /**
     * Writes the target's @State fields into the bundle, each under its class and field name.
     */
    public static <T> void saveInstanceState(T target, Bundle state) {
        try {
            for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    if (field.isAnnotationPresent(State.class)) {
                        field.setAccessible(true);
                        state.putParcelable(type.getName() + "." + field.getName(), (Parcelable) field.get(target));
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Reads the target's @State fields back from the bundle.
     */
    public static <T> void restoreInstanceState(T target, Bundle state) {
        try {
            for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    if (field.isAnnotationPresent(State.class)) {
                        field.setAccessible(true);
                        field.set(target, state.getParcelable(type.getName() + "." + field.getName()));
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
