/*
 * Keeps the state of a form where a new sponsor is entered by national ID number (NIN) and date of
 * birth, checks both, and turns them into a SamisId request. The NIN setter and setDateOfBirth
 * each recompute canProceedLiveData, and the NIN setter also posts an inline error. The date can
 * be read in either a Gregorian or a Hijri calendar, and isGregorian controls both how the date is
 * built and how it is shown. goNext hands the stored values to the createSamisId use case and
 * reports loading, success or error through goNextLiveData.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.release.sponsor

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.SamisId
import com.zalvotor.android.data.model.SamisIdentityServicesTypeModel
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.sponsorship.release.sponsor.usecase.CreateSamisId
import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.common.view_object.TimeViewObject
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.initializeCalendar
import java.util.Calendar
import java.util.Date

/**
 * Entry 0 of calendars names the Gregorian calendar and entry 1 names the Hijri one, so the list
 * needs at least two entries or init throws an index error.
 */
class AddNewSponsorViewModel(
    appPreferences: AppPreferences,
    private val createSamisId: AsyncUseCase<CreateSamisId.Input, SamisId>,
    private val errorHandler: ErrorHandler,
    private val dateFormatter: DateFormatter,
    private val calendars: List<String>
) : BaseViewModel() {

    private val locale = appPreferences.getLocale()
    /**
     * Set only by initialize(), so initialize() must run before goNext or showCalendarPicker, or
     * the access throws UninitializedPropertyAccessException.
     */
    lateinit var goNextLiveData: MutableLiveData<ViewState<SamisId>>
    lateinit var calendarsLiveData: MutableLiveData<List<String>>
    var isGregorian: MutableLiveData<Boolean> = MutableLiveData()
    val newSponsorNinErrorLiveData: MutableLiveData<Resource> = MutableLiveData<Resource>()

    private var dateOfBirth: Date? = null
    /**
     * Every assignment re-checks the value. For example, "2123456789" gets the non-citizen error,
     * "12345" gets the length error, and "" clears the error but still blocks proceeding.
     */
    var newSponsorNin = ""
        set(value) {
            field = value
            canProceedLiveData.postValue(
                (dateOfBirth != null) &&
                    (newSponsorNin.isNotEmpty()) && ninLengthValidator(field) && ninStartsWithOneValidator(field)
            )

            // The starts-with-1 rule is checked before the length rule, so a value that breaks
            // both shows only the non-citizen message.
            newSponsorNinErrorLiveData.postValue(
                if (newSponsorNin.isNotEmpty())
                    if (ninStartsWithOneValidator(field))
                        validationErrorOrNull(
                            ninLengthValidator(field),
                            Resource.TextId(R.string.nin_validation_message)
                        )
                    else
                        validationErrorOrNull(
                            ninStartsWithOneValidator(field),
                            Resource.TextId(R.string.transfer_sponsorship_non_citizen_nin_validation_error)
                        )
                else null
            )
        }

    /**
     * Returns null when the rule holds and the message when it fails, so a null Resource means the
     * field is valid.
     */
    private fun validationErrorOrNull(predicate: Boolean, errorMessage: Resource) =
        if (predicate) null else errorMessage

    // A NIN must have exactly 10 characters
    private val ninLengthValidator: (String) -> Boolean = { it.length == 10 }

    // The new sponsor's NIN must start with "1"
    private val ninStartsWithOneValidator: (String) -> Boolean = { it.startsWith("1") }

    val canProceedLiveData = MutableLiveData<Boolean>()
    val newNinLiveData = MutableLiveData<String>()
    val newDateOfBirthLiveData = MutableLiveData<String>()
    val todayLiveData = MutableLiveData<TimeViewObject>()

    /**
     * At construction the NIN is "" and dateOfBirth is null, so the first two steps do nothing and
     * canProceedLiveData starts as false.
     */
    init {
        if (newSponsorNin.isNotEmpty()) newNinLiveData.postValue(newSponsorNin)
        dateOfBirth?.let { updateDateOfBirthDisplay(it) }
        canProceedLiveData.postValue(
            (newSponsorNin.isNotEmpty() && dateOfBirth != null) && ninLengthValidator(
                newSponsorNin
            ) && ninStartsWithOneValidator(newSponsorNin)
        )
        // Set synchronously rather than posted, so the check just below reads the stored
        // preference.
        isGregorian.value = (appPreferences.getCalendarType() == "gregorian")
        updateToday()
        if (isGregorian.value == true)
            changeCalendarType(calendars[0])
        else
            changeCalendarType(calendars[1])
    }

    fun initialize() {
        goNextLiveData = MutableLiveData()
        calendarsLiveData = MutableLiveData()
    }

    /**
     * Formats the same Date instant as a Gregorian or Hijri short date, depending on the current
     * isGregorian value.
     */
    private fun updateDateOfBirthDisplay(date: Date) =
        if (isGregorian.value == true)
            newDateOfBirthLiveData.postValue(dateFormatter.toLocalisedGregorianShortDate(date))
        else
            newDateOfBirthLiveData.postValue(dateFormatter.toLocalisedHijriShortDate(date))

    private fun setNewSponsorDateOfBirth(value: Date?) {
        dateOfBirth = value
        canProceedLiveData.postValue(
            dateOfBirth != null && newSponsorNin.isNotEmpty() && ninLengthValidator(
                newSponsorNin
            ) && ninStartsWithOneValidator(newSponsorNin)
        )
        dateOfBirth?.let { updateDateOfBirthDisplay(it) }
    }

    /**
     * Reads today's year, month and day in both calendars so the picker can bound either one.
     * Months are zero-based, as java.util.Calendar returns them.
     */
    private fun updateToday() {
        val gregorianToday = Calendar.getInstance().apply { initializeCalendar() }
        val hijriToday = UmmalquraCalendar(locale).apply { initializeCalendar() }
        val gY = gregorianToday.get(Calendar.YEAR)
        val gM = gregorianToday.get(Calendar.MONTH)
        val gD = gregorianToday.get(Calendar.DAY_OF_MONTH)
        val hY = hijriToday.get(Calendar.YEAR)
        val hM = hijriToday.get(Calendar.MONTH)
        val hD = hijriToday.get(Calendar.DAY_OF_MONTH)
        todayLiveData.postValue(
            TimeViewObject(
                year = gY,
                month = gM,
                day = gD,
                hijriYear = hY,
                hijriMonth = hM,
                hijriDay = hD
            )
        )
    }

    /**
     * Only a name equal to the first entry counts as Gregorian, and any other name selects Hijri.
     * Proceeding is blocked after a switch until the NIN or the date is set again.
     */
    fun changeCalendarType(newCalendarType: String) {
        isGregorian.postValue((newCalendarType == calendars.first()))
        updateToday()
        canProceedLiveData.postValue(false)
    }

    /**
     * Loading is posted before the async work starts. A missing date of birth skips the request.
     * Failures are mapped through errorHandler into a ViewState.
     */
    fun goNext() {
        goNextLiveData.postValue(ViewState.loading())
        execute {
            dateOfBirth?.let {
                createSamisId.execute(
                    CreateSamisId.Input(
                        isGregorian = isGregorian.value ?: false,
                        date = it,
                        personId = newSponsorNin,
                        samisIdentityServicesTypeModel = SamisIdentityServicesTypeModel.SPONSORSHIP_TRANSFERS_INITIATE
                    ),
                    { samisId -> goNextLiveData.postValue(ViewState.success(samisId)) },
                    onError = { errorMessage ->
                        goNextLiveData.postValue(errorHandler.invoke(errorMessage))
                    }
                )
            }
        }
    }

    /**
     * month is zero-based. The fields are read in the chosen calendar, so a Hijri (1445, 0, 1) is
     * stored as the instant of 1 Muharram 1445.
     */
    fun setDateOfBirth(year: Int, month: Int, day: Int) {
        setNewSponsorDateOfBirth(
            (
                if (isGregorian.value == true) Calendar.getInstance()
                else UmmalquraCalendar()
                ).apply {
                // Runs before set so that any fields set here do not override the date passed in.
                initializeCalendar()
                set(year, month, day)
            }.time
        )
    }

    /**
     * Hands the calendar names to the view so it can show a chooser; the chosen name then comes
     * back through changeCalendarType.
     */
    fun showCalendarPicker() {
        calendarsLiveData.postValue(calendars)
    }
}
