/*
 * Turns a ProgressRequestBody's upload callbacks into an Observable of percentages. Each
 * subscription installs fresh callbacks on the body that forward progress, errors and finish to
 * that subscriber, then emits 0 at once. The body holds only one listener, so the latest
 * subscriber wins. currentCallbacks records which callbacks are installed, so an earlier
 * subscriber's unsubscribe cannot detach a later one's.
 */
package io.fruitful.dorsal.data.api;

import rx.Observable;
import rx.Subscriber;
import rx.android.MainThreadSubscription;

public class ProgressOnSubscribe implements Observable.OnSubscribe<Integer>{
    private ProgressRequestBody requestBody;
    private ProgressRequestBody.UploadCallbacks currentCallbacks;

    public ProgressOnSubscribe(ProgressRequestBody requestBody) {
        this.requestBody = requestBody;
    }

    @Override
    public void call(final Subscriber<? super Integer> subscriber) {
        final ProgressRequestBody.UploadCallbacks uploadCallbacks = new ProgressRequestBody.UploadCallbacks() {
            @Override
            public void onProgressUpdate(int percentage) {
                // The write loop may keep running after unsubscribe, so every event is dropped
                // once the subscriber has gone.
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(percentage);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onError(e);
                }
            }

            // writeTo calls onFinish from its finally block, so this also runs after onError.
            @Override
            public void onFinish() {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onCompleted();
                }
            }
        };
        // The lock keeps currentCallbacks and the body's listener in step with the check made
        // during unsubscribe.
        synchronized (this) {
            this.currentCallbacks = uploadCallbacks;
            this.requestBody.setUploadCallbacks(uploadCallbacks);
        }
        // Runs on the main thread and detaches the callbacks if they are still the latest.
        subscriber.add(new MainThreadSubscription() {
            @Override
            protected void onUnsubscribe() {
                synchronized (ProgressOnSubscribe.this) {
                    if (ProgressOnSubscribe.this.currentCallbacks == uploadCallbacks) {
                        ProgressOnSubscribe.this.currentCallbacks = null;
                        ProgressOnSubscribe.this.requestBody.setUploadCallbacks(null);
                    }
                }
            }
        });
        // Emits a starting value of 0 so that subscribers see progress before any bytes are
        // written.
        subscriber.onNext(0);
    }
}
