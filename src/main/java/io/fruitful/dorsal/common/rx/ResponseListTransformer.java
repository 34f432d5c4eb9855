package io.fruitful.dorsal.common.rx;

import io.fruitful.dorsal.data.api.response.ResponseList;
import io.fruitful.dorsal.exception.RequestException;

import java.util.List;

import rx.functions.Func1;

/**
 * Transform function that can be used by RxJava to perform response transformations.
 * This function checks whether the server has returned an error and wraps it within a RequestException.
 * If no error is present, it returns the payload of the response.
 *
 * @param <Item> The type of the returned collection
 */
public class ResponseListTransformer<Item>
    implements Func1<ResponseList<Item>, List<Item>> {

  public ResponseListTransformer() {
  }

  @Override
  public List<Item> call(ResponseList<Item> list) {
    // A response with an error never yields data; the RequestException is thrown inside the Rx
    // chain and reaches the subscriber's onError.
    if (list.hasError()) {
      throw new RequestException(list.getError());
    }
    return list.getData();
  }
}
