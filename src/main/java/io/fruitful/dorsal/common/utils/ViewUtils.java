package io.fruitful.dorsal.common.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class ViewUtils {

    /**
     * The nearest ancestor of view that is an instance of type, or null when there is none. The
     * view itself is not checked.
     */
    public static <T> T findParentByType(View view, Class<T> type) {
        ViewParent parent = view.getParent();
        while (parent != null) {
            if (type.isInstance(parent)) {
                return type.cast(parent);
            }
            parent = parent.getParent();
        }
        return null;
    }

    /**
     * view itself when it is an instance of type, otherwise the first match in a depth-first
     * search of its descendants, or null.
     */
    public static <T> T findChildByType(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T child = findChildByType(group.getChildAt(i), type);
                if (child != null) {
                    return child;
                }
            }
        }
        return null;
    }
}
