/*
 * List form of the Response envelope: "responseData" is parsed into an ArrayList of items, and the
 * setters let callers build an instance by hand.
 */
package io.fruitful.dorsal.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResponseList<Item> implements IResponseWithError {

    @SerializedName("responseData")
    ArrayList<Item> data;

    @SerializedName("error")
    ResponseError error;

    public ResponseList() {
    }

    @Override
    public ResponseError getError() {
        return error;
    }

    @Override
    public boolean hasError() {
        return error != null && error.code != NO_ERROR;
    }

    public ArrayList<Item> getData() {
        return data;
    }

    public void setData(ArrayList<Item> data) {
        this.data = data;
    }

    public void setError(ResponseError error) {
        this.error = error;
    }
}
