/*
 * Assigns the first supplied navigator to the target's package-private navigator field.
 */
package io.fruitful.dorsal.ui.viewmodel;

import io.fruitful.navigator.Navigator;

public class NotificationViewModel$NavigatorBinder {
  public static void bind(NotificationViewModel target, Navigator... navigators) {
    target.navigator = navigators[0];
  }
}
