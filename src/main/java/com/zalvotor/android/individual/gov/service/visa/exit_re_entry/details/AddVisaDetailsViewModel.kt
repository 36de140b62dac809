/*
 * Holds the form state for entering exit re-entry visa details and checks it against the
 * beneficiary's ID expiry date. The user picks a visa class, then either a duration in days or a
 * latest return date in the Gregorian or Hijri calendar. Each setter copies the immutable view
 * state, posts validation messages, and calls validate to enable or disable continuing. initialize
 * must run before any setter or watcher that touches the lateinit LiveData fields. onReviewDetails
 * posts the resulting VisaDetails, or null, to the new-details stream.
 */
package com.zalvotor.android.individual.gov.service.visa.exit_re_entry.details

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.Beneficiary
import com.zalvotor.android.data.model.VisaClass
import com.zalvotor.android.data.model.VisaDetails
import com.zalvotor.android.individual.R
import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view_object.TimeViewObject
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.date.formatDate
import com.zenrenex.data.initializeCalendar
import java.util.Calendar
import java.util.Date
import kotlin.math.roundToInt

class AddVisaDetailsViewModel constructor(
        private val visaBeneficiary: Beneficiary,
        private val appPreferences: AppPreferences,
        private val dateFormatter: DateFormatter,
        private val calendars: List<String>
) : BaseViewModel() {

    /**
     * These are created in initialize, not at construction, so touching them earlier throws
     * UninitializedPropertyAccessException. Each validation pair holds an error message, or null
     * for none, and a flag. The flag is false only when validateMinimumDuration or setValidityType
     * blocks the input outright.
     */
    private lateinit var newVisaDetailsLiveData: MutableLiveData<VisaDetails?>
    private lateinit var durationValidationLiveData: MutableLiveData<Pair<Resource?, Boolean>>
    private lateinit var returnBeforeValidationLiveData: MutableLiveData<Pair<Resource?, Boolean>>
    lateinit var calendarsLiveData: MutableLiveData<List<String>>
    /**
     * load sets this during init. Every later change makes a copy, mostly through updateState, so
     * a previous state object is never mutated.
     */
    private lateinit var state: AddVisaDetailsViewState
    private val locale = appPreferences.locale

    private object MinimumDurationPredicate : (Int?) -> Boolean {
        // A visa lasts at least 7 days
        override fun invoke(duration: Int?) = duration != null && duration >= 7
    }

    /**
     * Nothing changes todayCalendar after construction, so maximumDuration, returnBeforeDays and
     * minimumReturnDate all measure from the same moment.
     */
    private val todayCalendar = Calendar.getInstance().apply { initializeCalendar() }
    private val hijriTodayCalendar = UmmalquraCalendar(locale).apply { initializeCalendar() }
    private val returnBeforeCalendar = Calendar.getInstance().apply { initializeCalendar() }
    private val returnBeforeHijriCalendar = UmmalquraCalendar().apply { initializeCalendar() }
    private val durationCalendar = Calendar.getInstance().apply { initializeCalendar() }

    // Days left until the ID expires, less 90 days
    private val maximumDuration = (((visaBeneficiary.idExpiryDate ?: throw IllegalStateException()).time
            - todayCalendar.timeInMillis) / 86400000f).roundToInt() - 90

    // Days left until the ID expires, less 7 days
    private val returnBeforeDays = (((visaBeneficiary.idExpiryDate ?: throw IllegalStateException()).time
            - todayCalendar.timeInMillis) / 86400000f).roundToInt() - 7
    /**
     * Example with an ID expiring 120 days from today: maximumDuration is 120 - 90 = 30 and
     * returnBeforeDays is 120 - 7 = 113, so durations from 7 through 30 pass. A null ID expiry
     * date throws IllegalStateException while the view model is being built.
     */
    private val minimumDurationCheck = MinimumDurationPredicate
    private val maximumDurationCheck: (Int?) -> Boolean = { it != null && it <= maximumDuration }

    // One week (in milliseconds) before the ID expires
    private val latestReturnDate: Date = Date((visaBeneficiary.idExpiryDate ?: throw IllegalStateException()).time - 604800000L)

    /**
     * Both bounds are inclusive. minimumReturnDate is recomputed on every call, giving a fresh
     * Date one week after todayCalendar.
     */
    private val minimumReturnDateCheck: (Date) -> Boolean = { date -> date == minimumReturnDate() || date.after(minimumReturnDate()) }
    private val latestReturnDateCheck: (Date) -> Boolean = { date -> date == latestReturnDate || date.before(latestReturnDate) }

    /**
     * Set by validate: true when the continue action is allowed.
     */
    val fieldValidationLiveData = MutableLiveData<Boolean>()

    private val stateLiveData = MutableLiveData<AddVisaDetailsViewState>()

    /**
     * load posts to stateLiveData and fieldValidationLiveData, so this block must stay after their
     * declarations, because property initializers and init blocks run in source order.
     */
    init {
        load()
    }

    /**
     * The maximum is checked first, so a null duration, which fails both checks, reports the
     * maximum-duration message. With maximumDuration 30, a duration of 40 gives the maximum
     * message, 5 gives the 7-day minimum message, and 10 gives null.
     */
    private fun durationError(): Resource.TextId? {
        return if (maximumDurationCheck(state.duration)) {
            if (minimumDurationCheck(state.duration)) {
                null
            } else {
                Resource.TextId(R.string.template_error_minimum_visa_duration, 7)
            }
        } else {
            Resource.TextId(
                    R.string.template_error_maximum_visa_duration,
                    Resource.Plural(R.plurals.plural_days, maximumDuration, maximumDuration)
            )
        }
    }

    /**
     * Picks the calendar that matches how the return date was entered. After setReturnBeforeHijri,
     * both calendars hold the same instant.
     */
    private fun currentReturnBeforeDate() = if (state.isReturnDateGregorian) {
        returnBeforeCalendar.time
    } else {
        returnBeforeHijriCalendar.time
    }

    /**
     * Adds exactly seven days of milliseconds, then corrects for any daylight-saving change in
     * between so the wall-clock time matches today's. Example: if today's DST_OFFSET is 3600000
     * and the target day's is 0, the difference of 3600000 ms is added.
     */
    private fun minimumReturnDate() = Calendar.getInstance().apply {
        initializeCalendar()
        // One week from today, in milliseconds
        timeInMillis = todayCalendar.timeInMillis + 604800000L
        val previousDaylightSavingsOffset = todayCalendar.get(Calendar.DST_OFFSET)
        val newDaylightSavingsOffset = get(Calendar.DST_OFFSET)
        val difference = previousDaylightSavingsOffset - newDaylightSavingsOffset
        timeInMillis = timeInMillis + difference
    }.time

    /**
     * The chosen return date is kept only when the calendar type is unchanged. Switching clears
     * it, which makes isReturnBeforeValid fail until a new date is set. calendars[0] is treated as
     * Gregorian.
     */
    fun changeCalendarType(newCalendarType: String) {
        updateState(
                state.copy(
                        calendarType = newCalendarType,
                        isGregorian = newCalendarType == calendars[0],
                        returnBeforeDate = if (newCalendarType == state.calendarType) {
                            state.returnBeforeDate
                        } else {
                            null
                        }
                )
        )
        validate()
    }

    private fun isDurationValid() = minimumDurationCheck(state.duration) && maximumDurationCheck(state.duration)

    /**
     * The Gregorian calendar is checked even for Hijri input. This works because
     * setReturnBeforeHijri copies the Hijri instant into returnBeforeCalendar.
     */
    private fun isReturnBeforeValid() = (state.returnBeforeDate != null)
            && minimumReturnDateCheck(returnBeforeCalendar.time)
            && latestReturnDateCheck(returnBeforeCalendar.time)

    private fun clearVisaDetails() {
        newVisaDetailsLiveData.postValue(null)
    }

    /**
     * With a null duration, null is posted instead of a VisaDetails.
     */
    fun emitVisaDetailsWithDuration(visaClass: VisaClass) {
        val duration = state.duration
        if (duration != null) {
            newVisaDetailsLiveData.postValue(
                    VisaDetails(
                            visaClass = visaClass,
                            duration = duration
                    )
            )
        } else {
            clearVisaDetails()
        }
    }

    /**
     * A chosen return date takes precedence; the duration path runs only when no return date is
     * set.
     */
    private fun submitVisaDetails(visaClass: VisaClass) {
        if (state.returnBeforeDate != null) {
            newVisaDetailsLiveData.postValue(
                    VisaDetails(
                            visaClass = visaClass,
                            returnBeforeDate = currentReturnBeforeDate(),
                            isReturnDateGregorian = state.isReturnDateGregorian
                    )
            )
        } else {
            emitVisaDetailsWithDuration(visaClass)
        }
    }

    /**
     * Relies on data-class equality, so an unchanged state is not posted again. postValue delivers
     * on the main thread, and LiveData passes on only the latest of several values posted before
     * delivery.
     */
    private fun updateState(newState: AddVisaDetailsViewState) {
        if (newState != state) {
            state = newState
            stateLiveData.postValue(newState)
        }
    }

    /**
     * Only the date fields are set; the time-of-day fields keep whatever values durationCalendar
     * already had.
     */
    private fun resetDurationCalendar() {
        durationCalendar.set(
                todayCalendar.get(Calendar.YEAR),
                todayCalendar.get(Calendar.MONTH),
                todayCalendar.get(Calendar.DAY_OF_MONTH)
        )
    }

    /**
     * Clears any duration message, because picking a date replaces the duration, and flags a date
     * earlier than the minimum. The latest-date bound is enforced only through validate. Only the
     * TimeViewObject fields for the calendar that was used are updated.
     */
    private fun updateReturnBefore(year: Int, month: Int, day: Int, returnBeforeDate: String, isReturnDateGregorian: Boolean) {
        durationValidationLiveData.postValue(null to true)
        returnBeforeValidationLiveData.postValue(
                if (minimumReturnDateCheck(returnBeforeCalendar.time)) {
                    null
                } else {
                    Resource.TextId(R.string.template_error_minimum_visa_duration, 7)
                } to true
        )
        val newNow = if (isReturnDateGregorian) {
            state.now.copy(year = year, month = month, day = day)
        } else {
            state.now.copy(hijriYear = year, hijriMonth = month, hijriDay = day)
        }

        updateState(
                state.copy(
                        now = newNow,
                        returnBeforeDate = returnBeforeDate,
                        isReturnDateGregorian = isReturnDateGregorian,
                        duration = null
                )
        )
        validate()
    }

    /**
     * When maximumDuration is below 7, no duration can pass both checks, so the duration input is
     * marked as blocked and the reason is shown. Example: an ID expiring in 95 days gives 95 - 90
     * = 5.
     */
    private fun validateMinimumDuration() {
        if (maximumDuration < 7) {
            val reason = Resource.TextId(R.string.issue_date_validation_for_duration)
            durationValidationLiveData.postValue(reason to false)
            returnBeforeValidationLiveData.postValue(null to true)
        }
    }

    /**
     * Builds the first state from today's date in both calendars, with everything hidden or
     * unselected and the indexes at -1. calendars must hold at least two entries, and the first is
     * taken as Gregorian.
     */
    private fun load() {
        val year = todayCalendar.get(Calendar.YEAR)
        val month = todayCalendar.get(Calendar.MONTH)
        val day = todayCalendar.get(Calendar.DAY_OF_MONTH)

        val hijriYear = hijriTodayCalendar.get(Calendar.YEAR)
        val hijriMonth = hijriTodayCalendar.get(Calendar.MONTH)
        val hijriDay = hijriTodayCalendar.get(Calendar.DAY_OF_MONTH)

        state = AddVisaDetailsViewState(
                title = Resource.TextId(R.string.add_details),
                now = TimeViewObject(year, month, day, hijriYear, hijriMonth, hijriDay),
                minReturnBeforeDate = minimumReturnDate(),
                maxReturnBeforeDate = latestReturnDate,
                visaClassChooserIndex = -1,
                visaClass = null,
                showValidityGroup = false,
                showValidityChooser = false,
                validityChooserIndex = -1,
                duration = null,
                returnBeforeDate = null,
                showDurationInput = false,
                showReturnBeforeDateInput = false,
                showCalendarTypes = false,
                visaInformation = Resource.TextId(
                        R.string.template_visa_iqama_conflict,
                        visaBeneficiary.idExpiryDate.formatDate(DateFormatter.Type.SHORT_DATE, dateFormatter)
                ),
                calendarType = if (appPreferences.calendarType == "gregorian") {
                    calendars[0]
                } else {
                    calendars[1]
                },
                isGregorian = appPreferences.calendarType == "gregorian",
                locale = locale
        )
        stateLiveData.postValue(state)
        validate()
    }

    /**
     * Posts null when no visa class has been chosen.
     */
    fun onReviewDetails() {
        state.visaClass?.let { submitVisaDetails(it) } ?: clearVisaDetails()
    }

    fun initialize() {
        newVisaDetailsLiveData = MutableLiveData()
        durationValidationLiveData = MutableLiveData()
        returnBeforeValidationLiveData = MutableLiveData()
        calendarsLiveData = MutableLiveData()
    }

    /**
     * Assigns state directly rather than through updateState, so stateLiveData is not posted here.
     * Only validate and the validation LiveData report the change.
     */
    fun setDuration(currentDuration: String) {
        // A negative maximumDuration means the ID expires within 90 days, so neither a duration
        // nor a return date is kept.
        if (maximumDuration < 0) {
            state = state.copy(
                    duration = null,
                    returnBeforeDate = null
            )
        } else {
            if (currentDuration.isEmpty()) {
                state = state.copy(duration = null)
                durationValidationLiveData.postValue(null to true)
            } else {
                // Holds the error message, not the parsed number. Text that is not an integer, or
                // is too large for an Int, is reported with the maximum-duration message.
                val duration = try {
                    val newDuration = currentDuration.toInt()
                    resetDurationCalendar()
                    durationCalendar.add(Calendar.DAY_OF_MONTH, newDuration)
                    // Entering a duration discards any chosen return date, which keeps the two
                    // validity modes exclusive.
                    state = state.copy(
                            duration = newDuration,
                            returnBeforeDate = null
                    )
                    durationError()
                } catch (e: NumberFormatException) {
                    state = state.copy(duration = null)
                    Resource.TextId(
                            R.string.template_error_maximum_visa_duration,
                            Resource.Plural(R.plurals.plural_days, maximumDuration, maximumDuration)
                    )
                }
                durationValidationLiveData.postValue(duration to true)
                returnBeforeValidationLiveData.postValue(null to true)
            }
        }
        validate()
    }

    fun setReturnBeforeGregorian(day: Int, month: Int, year: Int) {
        // The Kotlin indexing operator calls Calendar.set(year, month, day). month is used as
        // Calendar's zero-based month, and the time of day is left unchanged.
        returnBeforeCalendar[year, month] = day
        updateReturnBefore(
                year = year,
                month = month,
                day = day,
                returnBeforeDate = dateFormatter.toLocalisedGregorianShortDate(returnBeforeCalendar.time),
                isReturnDateGregorian = true
        )
    }

    fun setReturnBeforeHijri(day: Int, month: Int, year: Int) {
        returnBeforeHijriCalendar.set(year, month, day)
        val returnBeforeDate = dateFormatter.toLocalisedHijriShortDate(returnBeforeHijriCalendar.time)
        // Copies the instant into the Gregorian calendar so that validation compares the same
        // moment whichever calendar was used.
        returnBeforeCalendar.time = returnBeforeHijriCalendar.time
        updateReturnBefore(
                year = year,
                month = month,
                day = day,
                returnBeforeDate = returnBeforeDate,
                isReturnDateGregorian = false
        )
    }

    /**
     * Choosing duration clears any return date, and choosing return-before clears the duration.
     * The calendar types stay hidden when returnBeforeDays is under 7. That means the ID expires
     * within 14 days, so no date can fall between the one-week minimum and the latest return date.
     */
    fun setValidityType(validityType: ValidityType, index: Int) {
        val newState = if (validityType == ValidityType.DURATION) {
            validateMinimumDuration()
            state.copy(
                    validityChooserIndex = index,
                    returnBeforeDate = null,
                    showDurationInput = true,
                    showReturnBeforeDateInput = false,
                    showCalendarTypes = false
            )
        } else {
            val isMinimumReturnBeforeValid = if (returnBeforeDays < 7) {
                val reason = Resource.TextId(R.string.issue_date_validation_for_return_before)
                durationValidationLiveData.postValue(null to true)
                returnBeforeValidationLiveData.postValue(reason to false)
                false
            } else true

            state.copy(
                    validityChooserIndex = index,
                    duration = null,
                    showDurationInput = false,
                    showReturnBeforeDateInput = true,
                    showCalendarTypes = isMinimumReturnBeforeValid
            )
        }
        updateState(newState)
        validate()
    }

    /**
     * The single exit re-entry class lets the user choose between a duration and a return date.
     * Every other class goes straight to the duration input and drops any return date. Both paths
     * reset the validity choice to -1.
     */
    fun setVisaClass(visaClass: VisaClass, index: Int) {
        val newState = if (visaClass == VisaClass.SINGLE_EXIT_RE_ENTRY_VISA) {
            state.copy(
                    title = null,
                    visaClassChooserIndex = index,
                    visaClass = visaClass,
                    showValidityGroup = true,
                    showValidityChooser = true,
                    validityChooserIndex = -1,
                    showDurationInput = false,
                    showReturnBeforeDateInput = false,
                    showCalendarTypes = false
            )
        } else {
            validateMinimumDuration()
            state.copy(
                    title = null,
                    returnBeforeDate = null,
                    visaClassChooserIndex = index,
                    visaClass = visaClass,
                    showValidityGroup = true,
                    showValidityChooser = false,
                    validityChooserIndex = -1,
                    showDurationInput = true,
                    showReturnBeforeDateInput = false,
                    showCalendarTypes = false
            )
        }
        updateState(newState)
        validate()
    }

    fun showCalendarPicker() {
        calendarsLiveData.postValue(calendars)
    }

    /**
     * Continuing needs a visa class and either a valid duration or a valid return date. Example:
     * with a class chosen and a duration of 10 against a maximum of 30, it posts true even with no
     * return date.
     */
    private fun validate() {
        val isContinueButtonEnabled = state.visaClass != null && (
                isDurationValid()
                        || isReturnBeforeValid()
                )
        fieldValidationLiveData.postValue(isContinueButtonEnabled)
    }

    /**
     * The watchers return the MutableLiveData objects themselves.
     */
    fun watch(): MutableLiveData<AddVisaDetailsViewState> = stateLiveData

    fun watchFieldValidation() = fieldValidationLiveData
    fun watchMinimumDurationValidation(): MutableLiveData<Pair<Resource?, Boolean>> = durationValidationLiveData
    fun watchReturnBeforeValidation(): MutableLiveData<Pair<Resource?, Boolean>> = returnBeforeValidationLiveData
    fun watchNewVisaDetails() = newVisaDetailsLiveData
}
