/*
 * Copies the first navigator in args into the view model's navigator field, so args must not be
 * empty.
 */
package io.fruitful.dorsal.ui.viewmodel;

import io.fruitful.navigator.Navigator;

public class CountryViewModel$NavigatorBinder {
  public static void bind(CountryViewModel target, Navigator... args) {
    target.navigator = args[0];
  }
}
