/*
 * Gson model whose "data" array is parsed into advertising entries; getData returns that list, or
 * null when the key is absent.
 */
package io.fruitful.dorsal.data.api.response;

import com.google.gson.annotations.SerializedName;

import io.fruitful.dorsal.data.entity.DorsalAdvertising;

import java.util.List;

public class DorsalAdvertisingResponse {
    @SerializedName("data")
    private List<DorsalAdvertising> data;

    public List<DorsalAdvertising> getData() {
        return data;
    }
}
