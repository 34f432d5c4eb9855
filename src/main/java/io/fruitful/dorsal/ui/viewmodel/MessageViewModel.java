package io.fruitful.dorsal.ui.viewmodel;

import androidx.databinding.Bindable;

import io.fruitful.dorsal.App;
import io.fruitful.dorsal.BR;
import io.fruitful.dorsal.ErrorHandler;
import io.fruitful.dorsal.data.api.params.GetMessageParam;
import io.fruitful.dorsal.data.api.response.Response;
import io.fruitful.dorsal.data.api.response.ResponseList;
import io.fruitful.dorsal.data.entity.Message;
import io.fruitful.dorsal.domain.MessageManager;
import io.fruitful.dorsal.domain.login.ProfileManager;
import io.fruitful.dorsal.presentation.component.recyclerview.RecyclerAdapter;
import io.fruitful.dorsal.presentation.viewmodel.fragment.FragmentRequestPagingViewModel;
import io.fruitful.dorsal.ui.adapter.MessageAdapter;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MessageViewModel extends FragmentRequestPagingViewModel<Message> {
    private final static long TEN_MIN_IN_MS = 60 * 1000 * 10;
    private final static long ONE_HOUR_IN_MS = TEN_MIN_IN_MS * 6;

    private MessageManager messageManager;
    private int reportId;
    @Bindable
    public boolean sendable = false;

    public MessageViewModel(MessageManager messageManager, int reportId) {
        this.messageManager = messageManager;
        this.reportId = reportId;
    }

    @Override
    protected Observable<ResponseList<Message>> sourceOfPage(int startPosition) {
        GetMessageParam params = new GetMessageParam(reportId, startPosition, getPageSize());
        return messageManager.getMessage(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public boolean showAvatar(int position) {
        return ((MessageAdapter) adapter).isNewestMessage(position);
    }

    public boolean showTimeStamp(int position) {
        return ((MessageAdapter) adapter).isOldestMessage(position);
    }

    @Override
    protected RecyclerAdapter createAdapter() {
        adapter = new MessageAdapter();
        adapter.addBinding(87, this);
        return adapter;
    }

    public void sendMessage(String content) {
        final Message message = new Message();
        message.setAccount(ProfileManager.getInstance().getAccount());
        message.setCreatedTime(System.currentTimeMillis());
        message.setContent(content);
        message.setReportId(reportId);
        adapter.addItem(0, message);
        adapter.notifyDataSetChanged();

        messageManager.sendMessage(reportId, content)
                .takeUntil(preDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.hasError()) {
                        ErrorHandler.handle(App.getInstance().getApplicationContext(),
                                response.getError());
                    }
                }, error -> {
                    ErrorHandler.handle(App.getInstance().getApplicationContext(), error);
                });
    }

    public void setSendable(boolean canSend) {
        sendable = canSend;
        notifyPropertyChanged(BR.sendable);
    }

    public Observable<Response<String>> markMessagesAsRead() {
        return messageManager.markMessagesAsRead(reportId)
                .takeUntil(preDestroy())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
