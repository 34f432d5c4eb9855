/*
 * Sends the message requests for a report through Api. It lists messages with a GetMessageParam
 * built by the caller, posts text to a report id and marks a report's messages as read.
 */
package io.fruitful.dorsal.domain;

import io.fruitful.dorsal.data.api.Api;
import io.fruitful.dorsal.data.api.params.CreateMessageParam;
import io.fruitful.dorsal.data.api.params.GetMessageParam;
import io.fruitful.dorsal.data.api.params.MarkMessageReadParam;
import io.fruitful.dorsal.data.api.response.Response;
import io.fruitful.dorsal.data.api.response.ResponseList;
import io.fruitful.dorsal.data.entity.Message;

import rx.Observable;

public class MessageManager {

    private Api api;

    public MessageManager(Api api) {
        this.api = api;
    }

    public Observable<ResponseList<Message>> getMessage(GetMessageParam param) {
        return api.getMessages(param);
    }

    public Observable<Response<Message>> sendMessage(int reportId, String message) {
        // The report id and text are wrapped in a CreateMessageParam, so callers pass only plain
        // values.
        return api.sendMessage(new CreateMessageParam(reportId, message));
    }

    public Observable<Response<String>> markMessagesAsRead(int reportId) {
        // Only the report id is sent, so this marks the whole report's messages read, not single
        // messages.
        return api.markMessagesAsRead(new MarkMessageReadParam(reportId));
    }
}
