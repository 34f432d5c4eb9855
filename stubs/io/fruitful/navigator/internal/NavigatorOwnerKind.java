// Stand-in for the io.fruitful.navigator library (not available here), written from this app's
// callers: how the generated X$HasNavigatorBinder classes reach the navigators of the object that
// owns the navigator-using view model. Only the members this app calls.
package io.fruitful.navigator.internal;

import io.fruitful.navigator.Navigator;
import io.fruitful.navigator.NavigatorActivityInterface;
import io.fruitful.navigator.NavigatorFragmentInterface;

public enum NavigatorOwnerKind {

    /**
     * An activity has a single navigator, which is its root, parent and own one alike.
     */
    ACTIVITY {
        @Override
        public Navigator getRootNavigator(Object owner) {
            return ((NavigatorActivityInterface) owner).getNavigator();
        }

        @Override
        public Navigator getParentNavigator(Object owner) {
            return ((NavigatorActivityInterface) owner).getNavigator();
        }

        @Override
        public Navigator getOwnNavigator(Object owner) {
            return ((NavigatorActivityInterface) owner).getNavigator();
        }
    },

    FRAGMENT {
        @Override
        public Navigator getRootNavigator(Object owner) {
            return ((NavigatorFragmentInterface) owner).getRootNavigator();
        }

        @Override
        public Navigator getParentNavigator(Object owner) {
            return ((NavigatorFragmentInterface) owner).getParentNavigator();
        }

        @Override
        public Navigator getOwnNavigator(Object owner) {
            return ((NavigatorFragmentInterface) owner).getOwnNavigator();
        }
    };

    public abstract Navigator getRootNavigator(Object owner);

    public abstract Navigator getParentNavigator(Object owner);

    public abstract Navigator getOwnNavigator(Object owner);

    private static final String BINDER_SUFFIX = "$HasNavigatorBinder";

    /**
     * Calls the static {@code bind(owner, kind)} of the nearest {@code <Class>$HasNavigatorBinder},
     * from the owner's class up through its superclasses. An owner without a binder binds nothing.
     */
    public void bind(Object owner) {
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            Class<?> binder;
            try {
                binder = Class.forName(type.getName() + BINDER_SUFFIX, true, type.getClassLoader());
            } catch (ClassNotFoundException e) {
                continue;
            }
            try {
                binder.getMethod("bind", type, NavigatorOwnerKind.class).invoke(null, owner, this);
            } catch (ReflectiveOperationException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                throw new IllegalStateException("Unable to bind navigators with " + binder.getName(), e);
            }
            return;
        }
    }
}
