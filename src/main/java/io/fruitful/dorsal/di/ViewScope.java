/*
 * Declares a javax.inject scope annotation; a component carrying it keeps one instance per scoped
 * binding.
 */
package io.fruitful.dorsal.di;

import javax.inject.Scope;

@Scope
public @interface ViewScope {
}
