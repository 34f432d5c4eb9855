/*
 * Assigns the first navigator to the target; at least one is required.
 */
package io.fruitful.dorsal.ui.viewmodel;

import io.fruitful.navigator.Navigator;

public class SubscriptionViewModel$NavigatorBinder {
  public static void bind(SubscriptionViewModel target, Navigator... navigators) {
    target.navigator = navigators[0];
  }
}
