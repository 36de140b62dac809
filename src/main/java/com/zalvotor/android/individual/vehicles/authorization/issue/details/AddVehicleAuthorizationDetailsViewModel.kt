/*
 * Collects an authorization type and a start/end date range for a vehicle authorization, in either
 * the Gregorian or the Hijri calendar, and publishes screen state through LiveData. Creating the
 * ViewModel builds start and end calendar view objects set to today and starts the type lookup.
 * Each setter replaces the immutable authorizationTime with a copy, updates the calendar view
 * objects, posts new values and then calls validate. The two calendar instances are shared and
 * mutated by every date setter. calendarsLiveData and reviewDetailsLiveData exist only after
 * initialise(), so showCalendarPicker and reviewDetails must not run before it.
 */
package com.zalvotor.android.individual.vehicles.authorization.issue.details

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.LookupFilter
import com.zalvotor.android.data.model.LookupItem
import com.zalvotor.android.data.model.VehicleAuthorizationTime
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.travel_permits.issue.details.CalendarViewObject
import com.zalvotor.android.individual.lookup.usecase.GetLookup
import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.common.view_object.TimeViewObject
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.initializeCalendar
import com.zenrenex.data.model.ErrorMessage
import java.util.Calendar

class AddVehicleAuthorizationDetailsViewModel(appPreferences: AppPreferences,
                                               private val dateFormatter: DateFormatter,
                                               private val authTypesUseCase: GetLookup,
                                               private val errorHandler: ErrorHandler) : BaseViewModel() {

    /**
     * Shared by setStartDate and setEndDate: each call overwrites the date held here and reads
     * time straight after, so the value is never kept between calls.
     */
    private var gregorianCalendar = Calendar.getInstance().apply { initializeCalendar() }
    private val hijriCalendar = UmmalquraCalendar().apply { initializeCalendar() }
    /**
     * Holds string resource ids, not indexes; calendarType values are compared against these ids,
     * and index 0 is the Gregorian one.
     */
    private val calendarTypes = arrayListOf(R.string.gregorian_calendar,
            R.string.hijri_calendar)
    private var todayCalendar = Calendar.getInstance().apply { initializeCalendar() }
    private var startCalendar: CalendarViewObject
    private var endCalendar: CalendarViewObject
    /**
     * Replaced through copy on every change; reviewDetails posts whatever this holds at that
     * moment.
     */
    private var authorizationTime = VehicleAuthorizationTime(
        isGregorian = appPreferences.calendarType == "gregorian")
    /**
     * Mirrors the last loaded lookup list, so positions passed to setAuthType index into it.
     */
    private val authTypes = arrayListOf<LookupItem>()
    private val language = appPreferences.language

    val authTypesLiveData = MutableLiveData<ViewState<List<Item2>>>()
    val startCalendarLiveData = MutableLiveData<CalendarViewObject>()
    val endCalendarLiveData = MutableLiveData<CalendarViewObject>()
    val startDateLiveData = MutableLiveData<String>()
    val endDateLiveData = MutableLiveData<String>()
    val validationLiveData = MutableLiveData<Boolean>()
    /**
     * Reading either lateinit property before initialise() throws
     * UninitializedPropertyAccessException.
     */
    lateinit var calendarsLiveData : MutableLiveData<List<Int>>
    lateinit var reviewDetailsLiveData: MutableLiveData<VehicleAuthorizationTime>

    init {
         // Start and end both begin at today's date in both calendars, with today as the earliest
         // selectable date.
         startCalendar = CalendarViewObject(
            TimeViewObject(
                gregorianCalendar.get(Calendar.YEAR),
                gregorianCalendar.get(Calendar.MONTH),
                gregorianCalendar.get(Calendar.DAY_OF_MONTH),
                hijriCalendar.get(Calendar.YEAR),
                hijriCalendar.get(Calendar.MONTH),
                hijriCalendar.get(Calendar.DAY_OF_MONTH)
            ),
            if (appPreferences.calendarType == "gregorian") calendarTypes[0] else calendarTypes[1],
            appPreferences.calendarType == "gregorian",
            todayCalendar.time
        )

        endCalendar = CalendarViewObject(
            TimeViewObject(
                gregorianCalendar.get(Calendar.YEAR),
                gregorianCalendar.get(Calendar.MONTH),
                gregorianCalendar.get(Calendar.DAY_OF_MONTH),
                hijriCalendar.get(Calendar.YEAR),
                hijriCalendar.get(Calendar.MONTH),
                hijriCalendar.get(Calendar.DAY_OF_MONTH)
            ),
            if (appPreferences.calendarType == "gregorian") calendarTypes[0] else calendarTypes[1],
            appPreferences.calendarType == "gregorian",
            todayCalendar.time
        )
        // postValue delivers on the main thread later, so observers see these only after init has
        // finished.
        startCalendarLiveData.postValue(startCalendar)
        endCalendarLiveData.postValue(endCalendar)
        // The lookup therefore starts as soon as the ViewModel is created, with loading posted
        // first.
        loadAuthTypes()
    }
    fun initialise() {
        reviewDetailsLiveData = MutableLiveData()
        calendarsLiveData = MutableLiveData()
    }


    fun loadAuthTypes() {
        authTypesLiveData.postValue(ViewState.loading())
        execute {
            authTypesUseCase.execute(GetLookup.Input(filter = LookupFilter.DRIVER_AUTHORIZATION_TYPE,
                    language = language), {
                // Clearing before adding makes a reload replace the list rather than append to it.
                authTypes.clear()
                authTypes.addAll(it)
                // An empty result is reported as the same 404 error as the second callback, so the
                // screen never shows an empty selectable list.
                if (it.isEmpty()) {
                    authTypesLiveData.postValue(errorHandler.invoke(ErrorMessage(404)))
                } else {
                    val data = createSelectableItems(it)
                    authTypesLiveData.postValue(ViewState.success(data))
                }
            }, {
                authTypesLiveData.postValue(errorHandler.invoke(ErrorMessage(404)))
            }, {
                // The third callback hands its own argument to errorHandler instead of a fixed
                // 404.
                authTypesLiveData.postValue(errorHandler.invoke(it))
            })
        }
    }

    /**
     * The default position -1 matches no index, so nothing is checked; with three items and
     * position 1 only the second item has isChecked true.
     */
    private fun createSelectableItems(items: List<LookupItem>, position: Int = -1): List<Item2> {
        val result = ArrayList<Item2>(items.size)
        for ((i, item) in items.withIndex()) {
            result.add(Item2.SelectableItem(name = Resource.TextString(item.name),
                    isChecked = position == i, position = i, isSingleChoice = true))
        }

        return result
    }

    /**
     * position must be a valid index into authTypes, otherwise the lookup throws
     * IndexOutOfBoundsException; the rebuilt list marks just that item as chosen.
     */
    fun setAuthType(position: Int) {
        authorizationTime = authorizationTime.copy(
                authTypeId = authTypes[position].id,
                authTypeValue = authTypes[position].name
        )
        val data = createSelectableItems(authTypes, position)
        authTypesLiveData.postValue(ViewState.success(data))
        validate()
    }

    fun showCalendarPicker(){
        calendarsLiveData.postValue(calendarTypes)
    }

    /**
     * Posts true only when both dates and both type fields are set.
     */
    fun validate() {
        val isValid = authorizationTime.startDate != null && authorizationTime.endDate != null &&
                authorizationTime.authTypeId != null && authorizationTime.authTypeValue != null

        validationLiveData.postValue(isValid)
    }

    fun setStartDate(year: Int, month: Int, dayOfMonth: Int) {
        // month is zero-based, as java.util.Calendar expects; the time of day already in the
        // calendar is kept.
        gregorianCalendar.set(year, month, dayOfMonth)
        val startDate = dateFormatter.toLocalisedGregorianShortDate(gregorianCalendar.time)
        // A new start date clears any previously chosen end date
        authorizationTime = authorizationTime.copy(startDate = gregorianCalendar.time, endDate = null)
        // Only the Gregorian fields of time change; the Hijri fields keep their earlier values.
        startCalendar = startCalendar.copy(
            time = startCalendar.time.copy(
                year = year,
                month = month,
                day = dayOfMonth
            )
        )
        // The end picker opens on the start day and allows that same day; picking 10 March as
        // start makes 10 March the earliest end date.
        endCalendar = endCalendar.copy(
            time = startCalendar.time,
            minDate = gregorianCalendar.time
        )
        startCalendarLiveData.postValue(startCalendar)
        endCalendarLiveData.postValue(endCalendar)
        startDateLiveData.postValue(startDate)
        // An empty string clears the shown end date to match endDate being reset to null.
        endDateLiveData.postValue("")
        validate()
    }

    fun setEndDate(year: Int, month: Int, dayOfMonth: Int) {
        gregorianCalendar.set(year, month, dayOfMonth)
        val endDate = dateFormatter.toLocalisedGregorianShortDate(gregorianCalendar.time)
        // Only the end date changes; the start date and its picker are left as they are.
        authorizationTime = authorizationTime.copy(endDate = gregorianCalendar.time)
        endCalendar = endCalendar.copy(
            time = endCalendar.time.copy(
                year = year,
                month = month,
                day = dayOfMonth
            )
        )
        endCalendarLiveData.postValue(endCalendar)
        endDateLiveData.postValue(endDate)
        validate()
    }

    fun changeCalendarType(newCalendarType: Int) {
        // A date is kept only if the new type matches the current one; switching from the
        // Gregorian id to the Hijri id sets both dates to null, clears both texts and makes
        // validate post false.
        val startDate = if (newCalendarType == startCalendar.calendarType) {
            authorizationTime.startDate
        } else {
            null
        }
        val endDate = if (newCalendarType == endCalendar.calendarType) {
            authorizationTime.endDate
        } else {
            null
        }
        startCalendar = startCalendar.copy(
            calendarType = newCalendarType,
            isGregorian = newCalendarType == calendarTypes[0]
        )
        endCalendar = endCalendar.copy(
            calendarType = newCalendarType,
            isGregorian = newCalendarType == calendarTypes[0]
        )
        startCalendarLiveData.postValue(startCalendar)
        endCalendarLiveData.postValue(endCalendar)
        authorizationTime = authorizationTime.copy(startDate = startDate, endDate = endDate)
        // Text is cleared only for a date that was dropped, so choosing the same type again leaves
        // the shown dates in place.
        if (startDate == null) {
            startDateLiveData.postValue("")
        }
        if (endDate == null) {
            endDateLiveData.postValue("")
        }
        validate()
    }

    fun setHijriStartDate(year: Int, month: Int, dayOfMonth: Int) {
        // The Hijri year, month and day become an ordinary Date, so authorizationTime stores
        // instants whichever calendar was used.
        hijriCalendar.set(year, month, dayOfMonth)
        val startDate = hijriCalendar.time
        // A new start date clears any previously chosen end date
        authorizationTime = authorizationTime.copy(startDate = startDate, endDate = null)
        startCalendar = startCalendar.copy(
            time = startCalendar.time.copy(
                hijriYear = year,
                hijriMonth = month,
                hijriDay = dayOfMonth
            )
        )
        // startDate already holds its own Date, so shifting the calendar by one day afterwards
        // changes only minDate; a start on day 5 makes day 6 the earliest end.
        hijriCalendar.add(Calendar.DAY_OF_MONTH, 1)
        endCalendar = endCalendar.copy(
            time = startCalendar.time,
            minDate = hijriCalendar.time
        )
        startCalendarLiveData.postValue(startCalendar)
        endCalendarLiveData.postValue(endCalendar)
        startDateLiveData.postValue(
            dateFormatter.toLocalisedHijriShortDate(startDate)
        )
        endDateLiveData.postValue("")
        validate()
    }

    fun setHijriEndDate(year: Int, month: Int, dayOfMonth: Int) {
        // Setting the calendar here overwrites the one-day shift made in setHijriStartDate.
        hijriCalendar.set(year, month, dayOfMonth)
        val endDate = hijriCalendar.time
        authorizationTime = authorizationTime.copy(endDate = endDate)
        endCalendar = endCalendar.copy(
            time = endCalendar.time.copy(
                hijriYear = year,
                hijriMonth = month,
                hijriDay = dayOfMonth
            )
        )
        endCalendarLiveData.postValue(endCalendar)
        endDateLiveData.postValue(
            dateFormatter.toLocalisedHijriShortDate(endDate)
        )
        validate()
    }

    fun reviewDetails() {
        // Throws if initialise() has not run, because reviewDetailsLiveData is lateinit.
        reviewDetailsLiveData.postValue(authorizationTime)
    }

}
