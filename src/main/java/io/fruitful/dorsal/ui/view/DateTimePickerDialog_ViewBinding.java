/*
 * ButterKnife binding that fills DateTimePickerDialog's date and time picker fields from the
 * layout, and clears them again on unbind.
 */
package io.fruitful.dorsal.ui.view;

import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.fruitful.dorsal.R;

public class DateTimePickerDialog_ViewBinding implements Unbinder {
  private DateTimePickerDialog target;

  public DateTimePickerDialog_ViewBinding(DateTimePickerDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * No click handlers are bound here; the dialog sets its own time-change listener and buttons
   * after binding.
   */
  public DateTimePickerDialog_ViewBinding(DateTimePickerDialog target, View source) {
    this.target = target;

    target.mDatePicker = Utils.findRequiredViewAsType(source, R.id.date_picker, "field 'mDatePicker'", DatePicker.class);
    target.mTimePicker = Utils.findRequiredViewAsType(source, R.id.time_picker, "field 'mTimePicker'", TimePicker.class);
  }

  @Override
  public void unbind() {
    DateTimePickerDialog target = this.target;
    // Throws on a second unbind, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDatePicker = null;
    target.mTimePicker = null;
  }
}
