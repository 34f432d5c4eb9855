/*
 * Generic envelope parsed by Gson: "responseData" holds the typed payload T, next to an optional
 * error object and success message.
 */
package io.fruitful.dorsal.data.api.response;

import com.google.gson.annotations.SerializedName;

public class Response<T> implements IResponseWithError {

    @SerializedName("responseData")
    T data;

    @SerializedName("error")
    ResponseError error;

    @SerializedName("successMessage")
    String successMessage;

    public Response() {
    }

    @Override
    public ResponseError getError() {
        return error;
    }

    @Override
    public boolean hasError() {
        return error != null && error.code != NO_ERROR;
    }

    public T getData() {
        return data;
    }

    public String getSuccessMessage() {
        return successMessage;
    }
}
