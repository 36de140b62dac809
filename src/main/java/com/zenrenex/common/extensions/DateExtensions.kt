/*
 * Opens Gregorian or Hijri date-picker dialogs, either directly from a FragmentManager or through
 * a touch listener on an EditText that opens one when the finger lifts. Each picker sets the
 * process default locale, applies optional min and max bounds, starts on the date held in
 * TimeViewObject and hands the chosen year, month and day to dateSetter. With a null
 * FragmentManager the dialog is built but never shown.
 */
package com.zenrenex.common.extensions

import android.view.MotionEvent
import android.view.View
import android.widget.EditText

import androidx.fragment.app.FragmentManager

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar
import com.zenrenex.common.view_object.TimeViewObject

import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import net.alhazmy13.hijridatepicker.date.gregorian.GregorianDatePickerDialog
import net.alhazmy13.hijridatepicker.date.hijri.HijriDatePickerDialog

fun FragmentManager?.showGregorianDatePicker(time: TimeViewObject, locale: Locale, maxDate: Date? = null, minDate: Date? = null, dateSetter: (year: Int, month: Int, day: Int) -> Unit) {
    // Changes the default Locale for the whole process, not only for this dialog.
    Locale.setDefault(locale)
    val dialog = GregorianDatePickerDialog()

    val maxCalendar = Calendar.getInstance()
    val minCalendar = Calendar.getInstance()

    if (maxDate != null) {
        maxCalendar.time = maxDate
        dialog.setMaxDate(maxCalendar)
    }
    if (minDate != null) {
        minCalendar.time = minDate
        dialog.setMinDate(minCalendar)
    }
    dialog.setTimeZone(TimeZone.getDefault())
    dialog.setLocale(locale)
    // Values pass through unconverted, so dateSetter gets the picker's own month numbering, and
    // time.month must use that same numbering.
    dialog.initialize(object: GregorianDatePickerDialog.OnDateSetListener{
        override fun onDateSet(d: GregorianDatePickerDialog?, year: Int, month: Int, dayOfMonth: Int) {
            dateSetter(year, month, dayOfMonth)
        }
    }, time.year, time.month, time.day)
    if (this != null) {
        dialog.show(this, "GregorianDatePickerDialog")
    }
}

fun EditText.showGregorianDatePickerFor(view: View? = null, fragmentManager: FragmentManager?, time: TimeViewObject, locale: Locale, maxDate: Date? = null, minDate: Date? = null, dateSetter: (year: Int, month: Int, day: Int) -> Unit) {
    this.setOnTouchListener(object : View.OnTouchListener{
        override fun onTouch(touchedView: View?, motionEvent: MotionEvent): Boolean {
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                if ( view != null ){
                    view.hideKeyboard()
                }
                fragmentManager.showGregorianDatePicker(time, locale, maxDate, minDate, dateSetter)
            }
            // Returning true consumes every touch, so the field never gets focus or a cursor from
            // touch, and the picker is the only way to enter a date there.
            return true
        }
    })
}

fun EditText.showHijriDatePicker(fragmentManager: FragmentManager?, time: TimeViewObject, locale: Locale, maxDate: Date? = null, minDate: Date? = null, dateSetter: (year: Int, month: Int, day: Int) -> Unit){
    this.setOnTouchListener(object : View.OnTouchListener{
        override fun onTouch(touchedView: View?, motionEvent: MotionEvent): Boolean {
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                fragmentManager.showHijriDatePicker(time, locale, maxDate, minDate, dateSetter)
            }
            return true
        }
    })
}


fun FragmentManager?.showHijriDatePicker(time: TimeViewObject, locale: Locale, maxDate: Date? = null, minDate: Date? = null, dateSetter: (year: Int, month: Int, day: Int) -> Unit){
    Locale.setDefault(locale)
    val dialog = HijriDatePickerDialog()

    // Each bound gets its own calendar, which is set to the same instant as the given Date.
    val maxCalendar = UmmalquraCalendar()
    val minCalendar = UmmalquraCalendar()

    if (maxDate != null) {
        maxCalendar.time = maxDate
        dialog.setMaxDate(maxCalendar)
    }
    if (minDate != null) {
        minCalendar.time = minDate
        dialog.setMinDate(minCalendar)
    }
    // Restricts the selectable Hijri years to the range 1277 through 1499.
    dialog.setYearRange(1277, 1499)
    dialog.setTimeZone(TimeZone.getDefault())
    dialog.setLocale(locale)
    // Starts on the Hijri fields of TimeViewObject, not on its Gregorian ones.
    dialog.initialize(object : HijriDatePickerDialog.OnDateSetListener {
        override fun onDateSet(view: HijriDatePickerDialog?, year: Int, month: Int, dayOfMonth: Int) {
            dateSetter(year, month, dayOfMonth)
        }
    }, time.hijriYear, time.hijriMonth, time.hijriDay )
    if (this != null) {
        dialog.show(this, null)
    }
}
