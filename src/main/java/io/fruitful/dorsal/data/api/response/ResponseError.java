/*
 * Error code and message, either parsed from a reply's "error" object or built from a thrown
 * exception by fromThrowable.
 */
package io.fruitful.dorsal.data.api.response;

import com.google.gson.annotations.SerializedName;

import retrofit2.adapter.rxjava.HttpException;

public class ResponseError {
    public static int NOT_ACTIVE_CODE = 1035;
    public static int UNAUTHORIZED_CODE = 401;
    public static int UNKNOWN_CODE = -1;

    @SerializedName("code")
    public int code;
    @SerializedName("message")
    public String message;

    public ResponseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "Error[code : " + code + ", message : " + message + "]";
    }

    /**
     * An HTTP failure keeps its status code and message, so a 401 gives code 401, equal to
     * UNAUTHORIZED_CODE; any other throwable gives UNKNOWN_CODE (-1) with its own message, which
     * may be null.
     */
    public static ResponseError fromThrowable(Throwable e) {
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            return new ResponseError(httpException.code(), httpException.message());
        } else {
            return new ResponseError(UNKNOWN_CODE, e.getMessage());
        }
    }

}
