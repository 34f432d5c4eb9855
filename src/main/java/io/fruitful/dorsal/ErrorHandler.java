package io.fruitful.dorsal;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.widget.Toast;

import de.greenrobot.event.EventBus;
import io.fruitful.dorsal.common.utils.DialogUtils;
import io.fruitful.dorsal.common.utils.log.HLog;
import io.fruitful.dorsal.data.api.response.ResponseError;
import io.fruitful.dorsal.data.eventbus.UnauthorizedEvent;
import io.fruitful.dorsal.exception.RequestException;
import io.fruitful.dorsal.ui.view.NoticeDialog;

import java.io.IOException;

import retrofit2.adapter.rxjava.HttpException;

/**
 * Turns failed requests into something the user sees. With an activity context the message is a
 * dialog, and only one error dialog is on screen at a time; any other context (for example the
 * application) gets a toast. A 401 signs the user out through UnauthorizedEvent.
 */
public class ErrorHandler {

    private static final int HTTP_SERVICE_UNAVAILABLE = 503;

    private static NoticeDialog sErrorDialog;

    /**
     * Looks through the cause chain, so a wrapped failure (new Exception(throwable)) is handled
     * like the original one.
     */
    public static void handle(Context context, Throwable throwable) {
        HLog.e("ErrorHandler: " + throwable);
        Throwable cause = throwable;
        while (cause != null) {
            if (cause instanceof RequestException) {
                handle(context, ((RequestException) cause).getError());
                return;
            }
            if (cause instanceof HttpException) {
                handleHttpError(context, (HttpException) cause);
                return;
            }
            if (cause instanceof IOException) {
                // No connection, timeout, unknown host...
                showError(context, context.getString(R.string.network_error));
                return;
            }
            cause = cause.getCause();
        }
        String message = throwable.getMessage();
        showError(context, TextUtils.isEmpty(message)
                ? context.getString(R.string.server_connection_error) : message);
    }

    /**
     * An error the server put in a response body. The server's message is shown as is.
     */
    public static void handle(Context context, ResponseError error) {
        HLog.e("ErrorHandler: " + error);
        if (error.code == ResponseError.UNAUTHORIZED_CODE) {
            handleUnauthorized(context);
            return;
        }
        showError(context, TextUtils.isEmpty(error.message)
                ? context.getString(R.string.server_connection_error) : error.message);
    }

    /**
     * Same single-dialog rule as handle. The listener runs when the user presses OK. Without an
     * activity context the message is a toast and the listener is not called.
     */
    public static void showErrorDialog(Context context, String title, String message,
                                       NoticeDialog.OnButtonClickNoticeDialog listener) {
        Activity activity = findActivity(context);
        if (activity == null || activity.isFinishing()) {
            Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_LONG).show();
            return;
        }
        if (sErrorDialog != null && sErrorDialog.isShowing()) {
            return;
        }
        sErrorDialog = DialogUtils.showNoticeDialog(activity, title, message, listener);
    }

    /**
     * Forgets the cached dialog, so the next error builds one for the current activity.
     */
    public static void release() {
        sErrorDialog = null;
    }

    private static void handleHttpError(Context context, HttpException exception) {
        if (exception.code() == ResponseError.UNAUTHORIZED_CODE) {
            handleUnauthorized(context);
        } else if (exception.code() == HTTP_SERVICE_UNAVAILABLE) {
            showError(context, context.getString(R.string.maintenance_error));
        } else {
            showError(context, context.getString(R.string.server_connection_error));
        }
    }

    private static void handleUnauthorized(Context context) {
        Activity activity = findActivity(context);
        if (activity == null || activity.isFinishing()) {
            EventBus.getDefault().post(new UnauthorizedEvent());
            return;
        }
        DialogUtils.showUnauthorizedDialog(activity,
                (dialog, which) -> EventBus.getDefault().post(new UnauthorizedEvent()));
    }

    private static void showError(Context context, String message) {
        showErrorDialog(context, context.getString(R.string.oops), message, null);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
