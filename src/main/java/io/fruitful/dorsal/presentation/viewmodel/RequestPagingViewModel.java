package io.fruitful.dorsal.presentation.viewmodel;

import io.fruitful.dorsal.common.rx.ResponseListTransformer;
import io.fruitful.dorsal.data.api.response.ResponseList;

import java.util.List;

import rx.functions.Func1;

/**
 * A paged collection fed by an API request: sourceOfPage() returns the request's ResponseList. By
 * default the list is the response payload, and an error response fails the load with a
 * RequestException.
 *
 * @param <Item> the type of the list items
 */
public abstract class RequestPagingViewModel<Item>
        extends PagingViewModel<ResponseList<Item>, Item> {

    @Override
    protected Func1<ResponseList<Item>, List<Item>> transformer() {
        return new ResponseListTransformer<>();
    }
}
