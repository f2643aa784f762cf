/*
 * Adapts the time picker dialog's callback to a Kotlin function that receives the chosen time as a
 * TimeOfDay.
 */
package app.timepicker;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import app.time.TimeOfDay;

import java.time.LocalTime;

import kotlin.jvm.functions.Function1;

/**
 * Hands the picked time on as a TimeOfDay.
 */
public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
  public final Function1<Object, Object> onTimeSet;

  public TimeSetListener(Function1<Object, Object> onTimeSet) {
    this.onTimeSet = onTimeSet;
  }

  @Override
  public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
    // The picker reports a 24-hour hour, so 19 and 5 become 19:05; the function's result is
    // ignored.
    onTimeSet.invoke(new TimeOfDay(LocalTime.of(hourOfDay, minute)));
  }
}
