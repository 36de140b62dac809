// Stand-in for net.alhazmy13.hijridatepicker.date.hijri.HijriDatePickerDialog (alhazmy13's Hijri
// date picker library), which no registry reached here serves. A dialog fragment with day, month
// and year wheels of the Umm al-Qura calendar that reports the picked Hijri date (month from 0, as
// in UmmalquraCalendar) to the listener given to initialize, within the minimum and maximum dates.
package net.alhazmy13.hijridatepicker.date.hijri;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Unlike the library's own dialog, which shows a month grid of days and a list of years, this stub
 * offers three NumberPicker wheels. It saves no state, so after the fragment is recreated the
 * fields go back to their defaults, the wheels open on today and the year range returns to 1300 to
 * 1500.
 */
public class HijriDatePickerDialog extends DialogFragment {

    public interface OnDateSetListener {
        void onDateSet(HijriDatePickerDialog view, int year, int monthOfYear, int dayOfMonth);
    }

    private OnDateSetListener listener;
    private int year = -1;
    private int month;
    private int day;
    private UmmalquraCalendar minDate;
    private UmmalquraCalendar maxDate;
    private int minYear = 1300;
    private int maxYear = 1500;
    private TimeZone timeZone = TimeZone.getDefault();
    private Locale locale = Locale.getDefault();

    private NumberPicker yearPicker;
    private NumberPicker monthPicker;
    private NumberPicker dayPicker;

    public HijriDatePickerDialog() {
    }

    /** The listener hears the picked date; year, month (from 0) and day are shown first. */
    public void initialize(OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
        this.listener = listener;
        this.year = year;
        this.month = monthOfYear;
        this.day = dayOfMonth;
    }

    public void setMinDate(UmmalquraCalendar minDate) {
        this.minDate = (UmmalquraCalendar) minDate.clone();
    }

    public void setMaxDate(UmmalquraCalendar maxDate) {
        this.maxDate = (UmmalquraCalendar) maxDate.clone();
    }

    /** The years the year wheel offers, both included. */
    public void setYearRange(int startYear, int endYear) {
        this.minYear = startYear;
        this.maxYear = endYear;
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
        if (year <= 0) {
            UmmalquraCalendar today = new UmmalquraCalendar(timeZone, locale);
            year = today.get(Calendar.YEAR);
            month = today.get(Calendar.MONTH);
            day = today.get(Calendar.DAY_OF_MONTH);
        }
        if (minDate != null) {
            minDate.setTimeZone(timeZone);
        }
        if (maxDate != null) {
            maxDate.setTimeZone(timeZone);
        }
        yearPicker = new NumberPicker(requireContext());
        monthPicker = new NumberPicker(requireContext());
        dayPicker = new NumberPicker(requireContext());
        int firstYear = Math.max(minYear, minDate != null ? field(minDate, Calendar.YEAR) : minYear);
        int lastYear = Math.min(maxYear, maxDate != null ? field(maxDate, Calendar.YEAR) : maxYear);
        yearPicker.setMinValue(firstYear);
        yearPicker.setMaxValue(Math.max(firstYear, lastYear));
        yearPicker.setWrapSelectorWheel(false);
        monthPicker.setMinValue(0);
        monthPicker.setMaxValue(11);
        monthPicker.setDisplayedValues(monthNames());
        dayPicker.setMinValue(1);
        yearPicker.setValue(year);
        monthPicker.setValue(month);
        updateDays(day);
        NumberPicker.OnValueChangeListener onChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldValue, int newValue) {
                updateDays(dayPicker.getValue());
            }
        };
        yearPicker.setOnValueChangedListener(onChange);
        monthPicker.setOnValueChangedListener(onChange);
        dayPicker.setOnValueChangedListener(onChange);

        LinearLayout wheels = new LinearLayout(requireContext());
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        wheels.addView(dayPicker);
        wheels.addView(monthPicker);
        wheels.addView(yearPicker);
        return new AlertDialog.Builder(requireContext())
                .setView(wheels)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onDateSet(HijriDatePickerDialog.this, yearPicker.getValue(),
                                    monthPicker.getValue(), dayPicker.getValue());
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    /** Fits the day wheel to the chosen month and keeps the date within the minimum and maximum. */
    private void updateDays(int wantedDay) {
        int y = yearPicker.getValue();
        int m = monthPicker.getValue();
        if (minDate != null && compare(y, m, 1, minDate) < 0) {
            m = field(minDate, Calendar.MONTH);
            monthPicker.setValue(m);
        }
        if (maxDate != null && compare(y, m, 1, maxDate) > 0 && y == field(maxDate, Calendar.YEAR)) {
            m = field(maxDate, Calendar.MONTH);
            monthPicker.setValue(m);
        }
        int first = 1;
        int last = lengthOfMonth(y, m);
        if (minDate != null && y == field(minDate, Calendar.YEAR) && m == field(minDate, Calendar.MONTH)) {
            first = field(minDate, Calendar.DAY_OF_MONTH);
        }
        if (maxDate != null && y == field(maxDate, Calendar.YEAR) && m == field(maxDate, Calendar.MONTH)) {
            last = field(maxDate, Calendar.DAY_OF_MONTH);
        }
        dayPicker.setMinValue(first);
        dayPicker.setMaxValue(Math.max(first, last));
        dayPicker.setValue(Math.max(first, Math.min(wantedDay, last)));
    }

    private static int compare(int y, int m, int d, UmmalquraCalendar date) {
        int[] a = {y, m, d};
        int[] b = {field(date, Calendar.YEAR), field(date, Calendar.MONTH), field(date, Calendar.DAY_OF_MONTH)};
        for (int i = 0; i < 3; i++) {
            if (a[i] != b[i]) {
                return a[i] < b[i] ? -1 : 1;
            }
        }
        return 0;
    }

    private static int field(UmmalquraCalendar date, int field) {
        return date.get(field);
    }

    private static int lengthOfMonth(int year, int month) {
        try {
            return UmmalquraCalendar.lengthOfMonth(year, month);
        } catch (RuntimeException outsideTable) {
            // Years outside the Umm al-Qura table: months alternate 30 and 29 days.
            return month % 2 == 0 ? 30 : 29;
        }
    }

    private String[] monthNames() {
        UmmalquraCalendar calendar = new UmmalquraCalendar(locale);
        String[] names = new String[12];
        for (int m = 0; m < 12; m++) {
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.MONTH, m);
            names[m] = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, locale);
        }
        return names;
    }
}
