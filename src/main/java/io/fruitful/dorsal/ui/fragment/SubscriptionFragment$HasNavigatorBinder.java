/*
 * Hands SubscriptionFragment's view model the root, parent and own navigators, which it gets from
 * the given owner for this fragment.
 */
package io.fruitful.dorsal.ui.fragment;

import io.fruitful.dorsal.ui.viewmodel.SubscriptionViewModel$NavigatorBinder;
import io.fruitful.navigator.internal.NavigatorOwnerKind;

public class SubscriptionFragment$HasNavigatorBinder {
    public static void bind(SubscriptionFragment target, NavigatorOwnerKind owner) {
        // Reads target.mViewModel at call time, so injection must already have set it.
        SubscriptionViewModel$NavigatorBinder.bind(target.mViewModel,
                owner.getRootNavigator(target),
                owner.getParentNavigator(target),
                owner.getOwnNavigator(target));
    }
}
