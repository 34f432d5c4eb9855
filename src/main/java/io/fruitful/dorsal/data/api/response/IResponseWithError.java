/*
 * Shared contract for replies that may carry an error, where code NO_ERROR means success.
 */
package io.fruitful.dorsal.data.api.response;

public interface IResponseWithError {
    int NO_ERROR = 0;

    ResponseError getError();

    boolean hasError();
}
