package io.fruitful.dorsal.exception;

import io.fruitful.dorsal.data.api.response.ResponseError;

/**
 * Unchecked wrapper for an error the server reported inside a response body, so it can travel down
 * an Rx chain to onError. The message is the server's message.
 */
public class RequestException extends DorsalException {

  private final ResponseError error;

  public RequestException(ResponseError error) {
    super(error.message);
    this.error = error;
  }

  public ResponseError getError() {
    return error;
  }
}
