// Stand-in for net.alhazmy13.hijridatepicker.date.gregorian.GregorianDatePickerDialog (alhazmy13's
// Hijri date picker library), which no registry reached here serves. A dialog fragment around the
// platform's date picker that reports the picked date (month from 0, as in Calendar) to the
// listener given to initialize, within the minimum and maximum dates.
package net.alhazmy13.hijridatepicker.date.gregorian;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Unlike the library's own dialog, which draws its own month grid and year list, this stub shows
 * the platform DatePickerDialog. It saves no state, so after the fragment is recreated the year,
 * month, day and limits go back to their defaults and the dialog opens on today.
 */
public class GregorianDatePickerDialog extends DialogFragment {

    public interface OnDateSetListener {
        void onDateSet(GregorianDatePickerDialog view, int year, int monthOfYear, int dayOfMonth);
    }

    private OnDateSetListener listener;
    private int year;
    private int month;
    private int day;
    private Calendar minDate;
    private Calendar maxDate;
    private TimeZone timeZone = TimeZone.getDefault();
    private Locale locale = Locale.getDefault();

    public GregorianDatePickerDialog() {
    }

    /** The listener hears the picked date; year, month (from 0) and day are shown first. */
    public void initialize(OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
        this.listener = listener;
        this.year = year;
        this.month = monthOfYear;
        this.day = dayOfMonth;
    }

    public void setMinDate(Calendar minDate) {
        this.minDate = (Calendar) minDate.clone();
    }

    public void setMaxDate(Calendar maxDate) {
        this.maxDate = (Calendar) maxDate.clone();
    }

    public void setTimeZone(TimeZone timeZone) {
        this.timeZone = timeZone;
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Configuration configuration = new Configuration(requireContext().getResources().getConfiguration());
        configuration.setLocale(locale);
        ContextThemeWrapper context = new ContextThemeWrapper(requireContext(), requireContext().getTheme());
        context.applyOverrideConfiguration(configuration);
        Calendar start = Calendar.getInstance(timeZone, locale);
        if (year > 0) {
            start.set(year, month, day);
        }
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int pickedYear, int pickedMonth, int pickedDay) {
                if (listener != null) {
                    listener.onDateSet(GregorianDatePickerDialog.this, pickedYear, pickedMonth, pickedDay);
                }
            }
        }, start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        if (minDate != null) {
            minDate.setTimeZone(timeZone);
            dialog.getDatePicker().setMinDate(minDate.getTimeInMillis());
        }
        if (maxDate != null) {
            maxDate.setTimeZone(timeZone);
            dialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
        }
        return dialog;
    }
}
