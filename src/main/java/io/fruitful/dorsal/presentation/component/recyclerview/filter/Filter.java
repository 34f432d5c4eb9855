/*
 * A list-to-list transform that RxJava can use wherever it accepts a Func1.
 */
package io.fruitful.dorsal.presentation.component.recyclerview.filter;

import java.util.List;

import rx.functions.Func1;

public interface Filter<Item> extends Func1<List<Item>, List<Item>> {}
