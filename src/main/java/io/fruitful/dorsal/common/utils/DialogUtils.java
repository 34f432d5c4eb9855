/*
 * Central helpers that show the app's dialogs: a blocking progress spinner, MaterialDialog alerts,
 * confirmations, lists and input prompts, notice and share dialogs, and Holo-themed date and time
 * pickers. The progress, unauthorized, alert and String-message success dialogs are each kept as
 * one static instance in the fields at the end of the class. Repeated calls reuse that dialog,
 * swap in the newest callback and skip show() while it is already visible. Those instances stay
 * tied to the Context they were first built with until release() clears them. Every other helper
 * builds a fresh dialog on each call.
 */
package io.fruitful.dorsal.common.utils;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;

import com.afollestad.materialdialogs.MaterialDialog;

import io.fruitful.dorsal.ErrorHandler;
import io.fruitful.dorsal.R;
import io.fruitful.dorsal.ui.view.NoticeDialog;
import io.fruitful.dorsal.ui.view.ShareApp1Dialog;
import io.fruitful.dorsal.ui.view.ShareApp2Dialog;

import java.util.Calendar;
import java.util.Date;

public class DialogUtils {

    /**
     * Creates the shared ProgressDialog on first use with the given Context, and later calls
     * ignore their Context until release() drops the instance. It returns early when the spinner
     * is already visible, so repeated or nested calls show one spinner and a single hideProgress()
     * closes it.
     */
    public static void showProgress(Context context) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(context);
        }

        if (mProgressDialog.isShowing()) {
            return;
        }

        mProgressDialog.show();
    }

    /**
     * Does nothing when no spinner has been created or it is not showing, so callers can invoke it
     * unconditionally when a request ends.
     */
    public static void hideProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Clears the four cached dialogs without dismissing them, so the next show call rebuilds each
     * one against its new Context. It also releases ErrorHandler's state. No dismiss is issued
     * here, so any dialog still visible must be closed separately.
     */
    public static void release() {
        mProgressDialog = null;
        mUnauthorizedDialog = null;
        mAlertDialog = null;
        mSuccessDialog = null;
        ErrorHandler.release();
    }

    /**
     * The title and message are fixed when the dialog is first built, and on reuse only the
     * positive callback changes. The callback is set on the builder the dialog came from, so the
     * latest caller's callback replaces earlier ones even while the dialog is showing. The dialog
     * is not cancelable, so the user has to press OK.
     */
    public static void showUnauthorizedDialog(Context context, MaterialDialog.SingleButtonCallback onPositive) {
        MaterialDialog.Builder builder;
        if (mUnauthorizedDialog == null) {
            builder = new MaterialDialog.Builder(context)
                    .title(context.getString(R.string.alert))
                    .content(context.getString(R.string.error_unauthorized_message))
                    .positiveText(R.string.ok)
                    .cancelable(false);
            mUnauthorizedDialog = builder.build();
        }
        else {
            builder = mUnauthorizedDialog.getBuilder();
        }
        builder.onPositive(onPositive);
        if (!mUnauthorizedDialog.isShowing()) {
            mUnauthorizedDialog.show();
        }
    }

    /**
     * Uses the same reuse scheme as the unauthorized dialog, but on reuse the message text is
     * replaced as well. The title is always the success string.
     */
    public static void showSuccessDialog(Context context, String message, MaterialDialog.SingleButtonCallback onPositive) {
        MaterialDialog.Builder builder;
        if (mSuccessDialog == null) {
            builder = new MaterialDialog.Builder(context)
                    .title(R.string.success)
                    .content(message)
                    .positiveText(R.string.ok)
                    .cancelable(false);
            mSuccessDialog = builder.build();
        } else {
            builder = mSuccessDialog.getBuilder();
            mSuccessDialog.setContent(message);
        }
        builder.onPositive(onPositive);
        if (!mSuccessDialog.isShowing()) {
            mSuccessDialog.show();
        }
    }

    /**
     * title and listItems are resource ids, the second one of a string array. A new dialog is
     * shown on each call, and listCallback receives the chosen item.
     */
    public static void showListDialog(Context context, int title, int listItems, MaterialDialog.ListCallback listCallback){
        new MaterialDialog.Builder(context)
                .title(title)
                .items(listItems)
                .itemsCallback(listCallback)
                .show();
    }

    /**
     * Builds a new NoticeDialog on every call and returns it, so the caller keeps a handle to
     * dismiss or change it later.
     */
    public static NoticeDialog showNoticeDialog(Context context, String title, String message, NoticeDialog.OnButtonClickNoticeDialog onButtonClickNoticeDialog) {
        final NoticeDialog noticeDialog = new NoticeDialog(context);
        noticeDialog.setTitle(title);
        noticeDialog.setMessage(message);
        noticeDialog.setOnButtonClickNoticeDialog(onButtonClickNoticeDialog);
        noticeDialog.show();
        return noticeDialog;
    }

    /**
     * Resource-id twin of the String overload above, with the same per-call construction.
     */
    public static NoticeDialog showNoticeDialog(Context context, int title, int message, NoticeDialog.OnButtonClickNoticeDialog onButtonClickNoticeDialog) {
        final NoticeDialog noticeDialog = new NoticeDialog(context);
        noticeDialog.setTitle(title);
        noticeDialog.setMessage(message);
        noticeDialog.setOnButtonClickNoticeDialog(onButtonClickNoticeDialog);
        noticeDialog.show();
        return noticeDialog;
    }


    /**
     * Same as the resource-id overload, but it sets cancelability before showing. Passing false
     * stops the back key and outside touches from closing the notice.
     */
    public static NoticeDialog showNoticeDialog(Context context, boolean cancelableNoticeDialog, int title, int message, NoticeDialog.OnButtonClickNoticeDialog onButtonClickNoticeDialog) {
        final NoticeDialog noticeDialog = new NoticeDialog(context);
        noticeDialog.setCancelable(cancelableNoticeDialog);
        noticeDialog.setTitle(title);
        noticeDialog.setMessage(message);
        noticeDialog.setOnButtonClickNoticeDialog(onButtonClickNoticeDialog);
        noticeDialog.show();
        return noticeDialog;
    }

    /**
     * Convenience overloads that pass a null click listener to the full versions.
     */
    public static NoticeDialog showNoticeDialog(Context context, String title, String message) {
        return showNoticeDialog(context, title, message,null);
    }

    public static NoticeDialog showNoticeDialog(Context context, int title, int message) {
        return showNoticeDialog(context, title, message, null);
    }


    /**
     * Shares mAlertDialog with the titled overload below. Whichever overload builds it first fixes
     * the title, and later calls from either one only replace the content and the positive
     * callback.
     */
    public static void showAlertsDialog(Context context, String content, MaterialDialog.SingleButtonCallback onPositive) {
        MaterialDialog.Builder builder;
        if (mAlertDialog == null) {
            builder = new MaterialDialog.Builder(context)
                    .title(R.string.alert)
                    .content(content)
                    .positiveText(R.string.ok)
                    .cancelable(false);
            mAlertDialog = builder.build();
        }
        else {
            builder = mAlertDialog.getBuilder();
            mAlertDialog.setContent(content);
        }
        builder.onPositive(onPositive);
        if (!mAlertDialog.isShowing()) {
            mAlertDialog.show();
        }
    }

    /**
     * The title is applied only when this call creates the shared alert dialog. If the dialog
     * already exists, the title passed here is not used.
     */
    public static void showAlertsDialog(Context context, String title, String content, MaterialDialog.SingleButtonCallback onPositive) {
        MaterialDialog.Builder builder;
        if (mAlertDialog == null) {
            builder = new MaterialDialog.Builder(context)
                    .title(title)
                    .content(content)
                    .positiveText(R.string.ok)
                    .cancelable(false);
            mAlertDialog = builder.build();
        }
        else {
            builder = mAlertDialog.getBuilder();
            mAlertDialog.setContent(content);
        }
        builder.onPositive(onPositive);
        if (!mAlertDialog.isShowing()) {
            mAlertDialog.show();
        }
    }

    /**
     * Resolves the message from its resource id and delegates to the String overload.
     */
    public static void showConfirmationDialog(Context context, int resId, MaterialDialog.SingleButtonCallback onPositive, MaterialDialog.SingleButtonCallback onNegative) {
        String message = context.getResources().getString(resId);
        DialogUtils.showConfirmationDialog(context, message, onPositive, onNegative);
    }

    /**
     * Builds a fresh, non-cancelable dialog on every call, so the user has to choose OK or Cancel
     * to leave it.
     */
    public static void showConfirmationDialog(Context context, String message, MaterialDialog.SingleButtonCallback onPositive, MaterialDialog.SingleButtonCallback onNegative) {
        new MaterialDialog.Builder(context)
                .title(context.getString(R.string.confirmation))
                .content(message)
                .positiveText(R.string.ok)
                .negativeText(R.string.cancel)
                .onPositive(onPositive)
                .onNegative(onNegative)
                .cancelable(false)
                .build()
                .show();
    }

    public static void showConfirmationDialog(Context context,
                                              String title,
                                              String content,
                                              MaterialDialog.SingleButtonCallback onPositive,
                                              MaterialDialog.SingleButtonCallback onNegative) {
        // An empty title is handed to the builder as null rather than as empty text. Any other
        // title is passed unchanged.
        new MaterialDialog.Builder(context)
                .title("".equals(title) ? null : title)
                .content(content)
                .positiveText(R.string.ok)
                .negativeText(R.string.cancel)
                .onPositive(onPositive)
                .onNegative(onNegative)
                .cancelable(false)
                .build()
                .show();
    }


    /**
     * Same as the overload above, but the button labels come from caller-supplied string resources
     * and the title is passed as given.
     */
    public static void showConfirmationDialog(Context context,
                                              String title,
                                              String content,
                                              int positiveRes,
                                              int negativeRes,
                                              MaterialDialog.SingleButtonCallback onPositive,
                                              MaterialDialog.SingleButtonCallback onNegative) {
        new MaterialDialog.Builder(context)
                .title(title)
                .content(content)
                .positiveText(positiveRes)
                .negativeText(negativeRes)
                .onPositive(onPositive)
                .onNegative(onNegative)
                .cancelable(false)
                .build()
                .show();
    }


    /**
     * Three-button variant. The labels run positive, neutral, negative, while the callbacks run
     * positive, negative, neutral.
     */
    public static void showConfirmationDialog(Context context,
                                              String title,
                                              String content,
                                              int positiveRes,
                                              int neutralRes,
                                              int negativeRes,
                                              MaterialDialog.SingleButtonCallback onPositive,
                                              MaterialDialog.SingleButtonCallback onNegative,
                                              MaterialDialog.SingleButtonCallback onNeutral) {
        new MaterialDialog.Builder(context)
                .title(title)
                .content(content)
                .positiveText(positiveRes)
                .neutralText(neutralRes)
                .negativeText(negativeRes)
                .onPositive(onPositive)
                .onNeutral(onNeutral)
                .onNegative(onNegative)
                .cancelable(false)
                .build()
                .show();
    }

    /**
     * Wraps customView in a scroll view and opens the soft keyboard through Utils right after the
     * dialog is shown.
     */
    public static void showConfirmationDialog(Context context,
                                              View customView,
                                              String title,
                                              MaterialDialog.SingleButtonCallback onPositive,
                                              MaterialDialog.SingleButtonCallback onNegative) {
        new MaterialDialog.Builder(context)
                .title(title)
                .customView(customView, true)
                .positiveText(R.string.ok)
                .negativeText(R.string.cancel)
                .onPositive(onPositive)
                .onNegative(onNegative)
                .cancelable(false)
                .build()
                .show();
        Utils.showKeyBoard(context);
    }

    /**
     * Success dialog built from resource ids. It does not use mSuccessDialog, so it is created
     * fresh each time and can appear alongside the cached one.
     */
    public static void showSuccessDialog(Context context, int titleResId, int contentResId, MaterialDialog.SingleButtonCallback onPositive) {
        new MaterialDialog.Builder(context)
                .title(titleResId)
                .content(contentResId)
                .positiveText(R.string.ok)
                .onPositive(onPositive)
                .cancelable(false)
                .build()
                .show();
    }

    public static void showDatePicker(Context context, Long d, DatePickerDialog.OnDateSetListener listener, Long minDate, Long maxDate) {
        // A null date falls back to epoch 0, read in the device time zone. The picker therefore
        // opens on 1 January 1970 at or east of UTC, and on 31 December 1969 west of it.
        Long timeInMillis = d == null ? new Long(0) : d;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        // Calendar.MONTH is zero-based, which is what DatePickerDialog expects, so the month needs
        // no adjustment.
        DatePickerDialog picker = new DatePickerDialog(context,
                android.R.style.Theme_Holo_Light_Dialog_NoActionBar,
                listener,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DATE)
        );

        // Makes the picker window's background transparent behind the Holo-themed dialog.
        picker.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Both limits are epoch milliseconds, and either one may be null to leave that end of the
        // range open.
        if (minDate != null)
            picker.getDatePicker().setMinDate(minDate);
        if (maxDate != null)
            picker.getDatePicker().setMaxDate(maxDate);

        picker.show();
    }

    public static void showTimePicker(Context context, Long d, TimePickerDialog.OnTimeSetListener listener) {
        // Unlike the date picker, a null value here falls back to the current time.
        Long timeInMillis = d == null ? new Date().getTime() : d;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        // The final true argument selects 24-hour mode.
        TimePickerDialog picker = new TimePickerDialog(context,
                android.R.style.Theme_Holo_Light_Dialog_NoActionBar,
                listener,
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                true
        );

        picker.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        picker.show();
    }

    /**
     * title and content are string resources, and the input is plain text. The callback receives
     * the entered text together with the dialog.
     */
    public static void showInputDialog(Context context,
                                       int title,
                                       int content,
                                       String hintInput,
                                       String prefillInput,
                                       MaterialDialog.InputCallback input) {
        new MaterialDialog.Builder(context)
                .title(title)
                .content(content)
                .inputType(InputType.TYPE_CLASS_TEXT)
                .input(hintInput, prefillInput, input)
                .show()
                .show();
    }


    /**
     * Spinner dialog used by showProgress. It sizes its window to the content layout and dims the
     * screen behind it to 70%.
     */
    public static class ProgressDialog extends Dialog {

        public ProgressDialog(Context context) {
            super(context, R.style.Dialog_Progress);
            setContentView(R.layout.dialog_progress);
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.dimAmount = 0.7f;
            getWindow().setAttributes(params);
            // Neither the back key nor an outside touch can close it, so it stays up until
            // hideProgress() dismisses it.
            setCancelable(false);
            setCanceledOnTouchOutside(false);
        }

    }

    /**
     * Resolves both resource ids and delegates to the String overload. Note that content comes
     * before title in the parameter list.
     */
    public static ShareApp1Dialog showShareApp1Dialog(Context context, int content, int title, ShareApp1Dialog.OnButtonClickShareApp1Dialog onButtonClickShareApp1Dialog) {
        return showShareApp1Dialog(context, context.getString(content), context.getString(title), onButtonClickShareApp1Dialog);
    }

    /**
     * Builds a new share dialog on every call and returns it, so the caller keeps a handle to it.
     */
    public static ShareApp1Dialog showShareApp1Dialog(Context context, String content, String title, ShareApp1Dialog.OnButtonClickShareApp1Dialog onButtonClickShareApp1Dialog) {
        final ShareApp1Dialog shareApp1Dialog = new ShareApp1Dialog(context);
        shareApp1Dialog.setOnButtonClickShareApp1Dialog(onButtonClickShareApp1Dialog);
        shareApp1Dialog.setContent(content);
        shareApp1Dialog.setTitle(title);
        shareApp1Dialog.show();
        return shareApp1Dialog;
    }

    /**
     * Same per-call pattern as the dialog above, with only a click listener and no text to set.
     */
    public static ShareApp2Dialog showShareApp2Dialog(Context context, ShareApp2Dialog.OnButtonClickShareApp2Dialog onButtonClickShareApp2Dialog) {
        final ShareApp2Dialog shareApp2Dialog = new ShareApp2Dialog(context);
        shareApp2Dialog.setOnButtonClickShareApp2Dialog(onButtonClickShareApp2Dialog);
        shareApp2Dialog.show();
        return shareApp2Dialog;
    }

    /**
     * Static single instances used by showProgress, showUnauthorizedDialog, showAlertsDialog and
     * the String showSuccessDialog. A null value means the dialog has not been built yet or was
     * cleared by release().
     */
    private static ProgressDialog mProgressDialog;
    private static MaterialDialog mUnauthorizedDialog;
    private static MaterialDialog mAlertDialog;
    private static MaterialDialog mSuccessDialog;
}
