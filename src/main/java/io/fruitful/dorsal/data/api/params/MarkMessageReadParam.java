/*
 * Single-field request body holding a report id, serialised by Gson under the key reportId.
 */
package io.fruitful.dorsal.data.api.params;

import com.google.gson.annotations.SerializedName;

public class MarkMessageReadParam {

    @SerializedName("reportId")
    private int reportId;

    public MarkMessageReadParam(int reportId) {
        this.reportId = reportId;
    }
}
