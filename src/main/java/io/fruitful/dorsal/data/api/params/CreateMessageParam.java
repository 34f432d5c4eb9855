/*
 * Request body pairing a report id with message text, both fixed at construction.
 */
package io.fruitful.dorsal.data.api.params;

public class CreateMessageParam {
    private int reportId;
    private String content;

    public CreateMessageParam(int reportId, String content) {
        this.reportId = reportId;
        this.content = content;
    }
}
