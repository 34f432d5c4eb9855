// Stand-in for Icepick (not available here): Icepick saves and restores a target's @State fields
// through the instance-state bundle. The real library generates a helper per class; this one reads
// the fields by reflection. The app's @State fields are Parcelable. Only the members this app calls.
package icepick;

import android.os.Bundle;
import android.os.Parcelable;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class Icepick {

    private Icepick() {
    }

    /**
     * Writes the target's @State fields into the bundle, each under its class and field name.
     */
    public static <T> void saveInstanceState(T target, Bundle state) {
        try {
            for (Field field : stateFields(target)) {
                state.putParcelable(key(field), (Parcelable) field.get(target));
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
            for (Field field : stateFields(target)) {
                field.set(target, state.getParcelable(key(field)));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<Field> stateFields(Object target) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (field.isAnnotationPresent(State.class)) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static String key(Field field) {
        return field.getDeclaringClass().getName() + "." + field.getName();
    }
}
