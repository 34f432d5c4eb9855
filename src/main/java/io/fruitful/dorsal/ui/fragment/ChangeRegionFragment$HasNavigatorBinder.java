/*
 * Gives the region fragment's countryViewModel its root, parent and own navigators, each resolved
 * for this fragment by the given owner kind. countryViewModel must already be set when bind is
 * called.
 */
package io.fruitful.dorsal.ui.fragment;

import io.fruitful.dorsal.ui.viewmodel.CountryViewModel$NavigatorBinder;
import io.fruitful.navigator.internal.NavigatorOwnerKind;

public class ChangeRegionFragment$HasNavigatorBinder {
  public static void bind(ChangeRegionFragment target, NavigatorOwnerKind ownerKind) {
    CountryViewModel$NavigatorBinder.bind(
        target.countryViewModel,
        ownerKind.getRootNavigator(target),
        ownerKind.getParentNavigator(target),
        ownerKind.getOwnNavigator(target));
  }
}
