/*
 * Hands the fragment's view model to its navigator binder, together with the root, parent and own
 * navigators the owner kind resolves for that fragment.
 */
package io.fruitful.dorsal.ui.fragment;

import io.fruitful.dorsal.ui.viewmodel.NotificationViewModel$NavigatorBinder;
import io.fruitful.navigator.internal.NavigatorOwnerKind;

public class NotificationFragment$HasNavigatorBinder {

  public static void bind(NotificationFragment target, NavigatorOwnerKind kind) {
    NotificationViewModel$NavigatorBinder.bind(target.viewModel, kind.getRootNavigator(target), kind.getParentNavigator(target), kind.getOwnNavigator(target));
  }
}
