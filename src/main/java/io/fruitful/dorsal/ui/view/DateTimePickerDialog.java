package io.fruitful.dorsal.ui.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.fruitful.dorsal.R;

import java.util.Calendar;

/**
 * Date and time picker that will not keep a future moment. OK reports mCurrentCalendar in
 * milliseconds; Cancel reports nothing.
 */
public class DateTimePickerDialog extends AlertDialog
    implements DatePicker.OnDateChangedListener, TimePicker.OnTimeChangedListener {

  @BindView(R.id.date_picker) DatePicker mDatePicker;
  @BindView(R.id.time_picker) TimePicker mTimePicker;

  private DialogInterface.OnClickListener mButtonClickListener =
      new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
          // Cancel only lets the dialog close; the listener is not called.
          if (which == BUTTON_NEGATIVE) {
            return;
          } else if (which == BUTTON_POSITIVE) {
            if (mDateTimeSelectListener != null) {
              mDateTimeSelectListener.onDateTimeSelected(mCurrentCalendar.getTimeInMillis());
            }
          }
        }
      };

  /**
   * mInputCalendar holds the last setTime value and is what the pickers snap back to.
   * mCurrentCalendar holds what the pickers currently show.
   */
  private Calendar mInputCalendar;
  private Calendar mCurrentCalendar;

  /**
   * A callback interface that users should implement to set the result of the
   * date and time picker.
   */
  public interface OnDateTimeSelectListener {
    /**
     * Called when the date and time is selected.
     * @param time the date and time set on the picker
     */
    void onDateTimeSelected(long time);
  }

  private OnDateTimeSelectListener mDateTimeSelectListener;

  /**
   * Creates a date and time picker with the current date and time.
   *
   * @param context  the resident context
   */
  public DateTimePickerDialog(Context context) {
    super(context, androidx.appcompat.R.style.Base_Theme_AppCompat_Light_Dialog_Alert);

    View view = LayoutInflater.from(context).inflate(R.layout.dialog_date_time_picker, null);
    setView(view);
    ButterKnife.bind(this, view);
    // Only the time listener is attached here. The date listener is attached by mDatePicker.init
    // in updateUI, so date changes are not checked until setTime has run.
    mTimePicker.setOnTimeChangedListener(this);

    mInputCalendar = Calendar.getInstance();
    mCurrentCalendar = Calendar.getInstance();

    Resources res = context.getResources();
    setButton(BUTTON_POSITIVE, res.getString(R.string.ok), mButtonClickListener);
    setButton(BUTTON_NEGATIVE, res.getString(R.string.cancel), mButtonClickListener);
  }

  /**
   * Creates a date and time picker with the current date and time.
   * @param context the resident context
   * @param is24HourView the 24 hour view mode
   */
  public DateTimePickerDialog(Context context, boolean is24HourView) {
    super(context, androidx.appcompat.R.style.Base_Theme_AppCompat_Light_Dialog_Alert);

    View view = LayoutInflater.from(context).inflate(R.layout.dialog_date_time_picker, null);
    setView(view);
    ButterKnife.bind(this, view);
    mTimePicker.setOnTimeChangedListener(this);
    mTimePicker.setIs24HourView(is24HourView);

    mInputCalendar = Calendar.getInstance();
    mCurrentCalendar = Calendar.getInstance();

    Resources res = context.getResources();
    setButton(BUTTON_POSITIVE, res.getString(R.string.ok), mButtonClickListener);
    setButton(BUTTON_NEGATIVE, res.getString(R.string.cancel), mButtonClickListener);
  }

  @Override
  public Bundle onSaveInstanceState() {
    Bundle state = super.onSaveInstanceState();
    return state;
  }

  @Override
  public void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
  }

  /**
   * Month is 0-based in both Calendar and DatePicker, so it passes through unchanged.
   */
  private void updateUI() {
    int year = mInputCalendar.get(Calendar.YEAR);
    int month = mInputCalendar.get(Calendar.MONTH);
    int day = mInputCalendar.get(Calendar.DAY_OF_MONTH);
    mDatePicker.init(year, month, day, this);

    int hour = mInputCalendar.get(Calendar.HOUR_OF_DAY);
    int minute = mInputCalendar.get(Calendar.MINUTE);

    mTimePicker.setCurrentHour(hour);
    mTimePicker.setCurrentMinute(minute);
  }

  /**
   * Sets the currently selected time in milliseconds.
   *
   * @param time the selected time in milliseconds
   */
  public void setTime(long time) {
    mInputCalendar.setTimeInMillis(time);
    updateUI();
  }

  /**
   * Sets the callback that indicates the date and time is set.
   *
   * @param callback how the parent is notified that
   *                 the time is set.
   */
  public void setDateTimeSelectListener(OnDateTimeSelectListener callback) {
    mDateTimeSelectListener = callback;
  }

  public void onDateChanged(DatePicker view, int year, int month, int dayOfMonth) {
    verifyInputDateTime();
  }

  public void onTimeChanged(TimePicker view, int hour, int minute) {
    verifyInputDateTime();
  }

  /**
   * Copies the picker fields into mCurrentCalendar. Seconds and milliseconds keep the values from
   * when the calendar was created. For example, with now at 10:03, choosing 10:05 today is in the
   * future, so the pickers reset to the setTime value.
   */
  private void verifyInputDateTime() {
    mCurrentCalendar.set(Calendar.YEAR, mDatePicker.getYear());
    mCurrentCalendar.set(Calendar.MONTH, mDatePicker.getMonth());
    mCurrentCalendar.set(Calendar.DAY_OF_MONTH, mDatePicker.getDayOfMonth());
    mCurrentCalendar.set(Calendar.HOUR_OF_DAY, mTimePicker.getCurrentHour());
    mCurrentCalendar.set(Calendar.MINUTE, mTimePicker.getCurrentMinute());
    // Do not allow to select a future time
    if (mCurrentCalendar.getTimeInMillis() > System.currentTimeMillis()) {
      mCurrentCalendar.setTimeInMillis(mInputCalendar.getTimeInMillis());
      updateUI();
    }
  }
}
