// Stand-in for Google Play services tasks (not available here): makes a Task and completes it. Only
// the members the stand-ins call.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike Play services, where a failed task's getResult throws RuntimeExecutionException, this
 * stub wraps the failure in a plain RuntimeException.
 */
public class TaskCompletionSource<TResult> {

    private final SourcedTask<TResult> mTask = new SourcedTask<>();

    public Task<TResult> getTask() {
        return mTask;
    }

    public void setResult(TResult result) {
        mTask.complete(result, null);
    }

    public void setException(Exception e) {
        mTask.complete(null, e);
    }

    private static final class SourcedTask<T> extends Task<T> {
        private final Handler mMainHandler = new Handler(Looper.getMainLooper());
        private final List<OnCompleteListener<T>> mListeners = new ArrayList<>();
        private boolean mComplete;
        private T mResult;
        private Exception mException;

        void complete(T result, Exception exception) {
            List<OnCompleteListener<T>> listeners;
            synchronized (this) {
                if (mComplete) throw new IllegalStateException("Task is already complete");
                mComplete = true;
                mResult = result;
                mException = exception;
                listeners = new ArrayList<>(mListeners);
                mListeners.clear();
            }
            for (OnCompleteListener<T> listener : listeners) {
                dispatch(listener);
            }
        }

        private void dispatch(OnCompleteListener<T> listener) {
            mMainHandler.post(() -> listener.onComplete(this));
        }

        @Override
        public synchronized boolean isSuccessful() {
            return mComplete && mException == null;
        }

        @Override
        public synchronized T getResult() {
            if (!mComplete) throw new IllegalStateException("Task is not yet complete");
            if (mException != null) throw new RuntimeException(mException);
            return mResult;
        }

        @Override
        public synchronized Exception getException() {
            return mException;
        }

        @Override
        public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
            synchronized (this) {
                if (!mComplete) {
                    mListeners.add(listener);
                    return this;
                }
            }
            dispatch(listener);
            return this;
        }
    }
}
