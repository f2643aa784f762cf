/*
 * show builds the platform dialog from the LocalDate's parts, sets the title and shows it; the
 * listener turns the picked parts back into a LocalDate for the callback. Example: month 5 opens
 * as picker month 4, and picking month 4 gives month 5 again.
 */
package pickers;

import android.app.DatePickerDialog;

import app.ui.BaseActivity;
import kotlin.jvm.functions.Function1;
import kotlinx.datetime.LocalDate;

/**
 * A date picker opened at a given date; the picked date goes to the callback.
 */
public final class DatePickerDialogs {
    private DatePickerDialogs() {
    }

    public static void show(BaseActivity activity, String title, LocalDate selection, Function1<? super LocalDate, ?> callback) {
        // The platform picker counts months from 0, LocalDate from 1.
        DatePickerDialog dialog = new DatePickerDialog(activity, (view, year, month, dayOfMonth) -> callback.invoke(new LocalDate(year, month + 1, dayOfMonth)),
                selection.getYear(), selection.getMonthNumber() - 1, selection.getDayOfMonth());
        dialog.setTitle(title);
        dialog.show();
    }
}
