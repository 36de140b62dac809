/*
 * Collects an authorized person's ID and date of birth, keeps the entry valid and shown in either
 * Gregorian or Hijri dates, then requests an identity-verification id for that person.
 * `initialize()` must run before the calendar methods, `goNext`, `setAuthorizedPersonId` and the
 * picker triggers, because it builds `calendarViewObject` and the lateinit LiveData they post to.
 * Each setter rebuilds the immutable `authorizedPersonViewObject` with `copy` and then recomputes
 * `canProceedLiveData`. `goNext` posts loading, runs the use case inside `execute`, and posts
 * either success with the returned id and name or the error handler's state.
 */
package com.zalvotor.android.individual.my_services.authorization.for_service.person

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.AddAuthorizedPersonViewObject
import com.zalvotor.android.data.model.Id
import com.zalvotor.android.data.model.SamisId
import com.zalvotor.android.data.model.SamisIdentityServicesTypeModel
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.dashIfEmpty
import com.zalvotor.android.individual.gov.service.sponsorship.release.sponsor.usecase.CreateSamisId
import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.common.view_object.TimeViewObject
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.date.formatDateOrEmpty
import com.zenrenex.data.initializeCalendar
import java.util.Calendar
import java.util.Locale

class AddAuthorizedPersonViewModel(
    private val createSamisIdentityId: AsyncUseCase<CreateSamisId.Input, SamisId>,
    private val errorHandler: ErrorHandler,
    private val appPreferences: AppPreferences,
    private val dateFormatter: DateFormatter,
    private val samisIdentityServicesTypeModel: SamisIdentityServicesTypeModel,
    private val allowedIdTypes: List<Class<out Id>>,
    private val allowedIdErrorResId: Int
) : BaseViewModel() {

    // region Properties

    private val locale: Locale = appPreferences.locale
    /**
     * Used by `goNext` to pick the localized full name returned by the use case.
     */
    private val language: String = appPreferences.language
    private val calendarType: String = appPreferences.calendarType

    val calendarLiveData = MutableLiveData<CalendarViewObject>()
    val canProceedLiveData = MutableLiveData<Boolean>()
    val dateOfBirthLiveData = MutableLiveData<String>()

    /**
     * Starts with the calendar type saved in preferences; only `changeCalendarType` changes
     * `isGregorian` afterwards.
     */
    private var authorizedPersonViewObject = AddAuthorizedPersonViewObject(
        isGregorian = calendarType == "gregorian"
    )

    /**
     * Assigned in `initialize`; reading it earlier throws `UninitializedPropertyAccessException`.
     */
    private lateinit var calendarViewObject: CalendarViewObject
    /**
     * Both calendars hold the picked birth date. Each setter writes only its own calendar, and
     * `goNext` reads the one that matches the current calendar type.
     */
    private val gregorianCalendar = Calendar.getInstance().apply { initializeCalendar() }
    private val hijriCalendar = UmmalquraCalendar(locale).apply { initializeCalendar() }

    /**
     * Index 0 means Gregorian and index 1 means Hijri. `changeCalendarType` derives `isGregorian`
     * by comparing against index 0, and the list is posted as the picker options.
     */
    private val calendarOptionResIds = arrayListOf(R.string.gregorian_calendar, R.string.hijri_calendar)

    /**
     * Created in `initialize`, so posting to any of these before that call throws.
     */
    lateinit var calendarsLiveData: MutableLiveData<List<Int>>
    lateinit var calendarImeNextLiveData: MutableLiveData<CalendarViewObject>

    lateinit var goNextLiveData: MutableLiveData<ViewState<AddAuthorizedPersonViewObject>>
    lateinit var isIdValidLiveData: MutableLiveData<Int?>

    // endregion Properties

    init {
        // Posts the starting proceed state so observers have a value before any input arrives.
        updateCanProceed()
    }

    private fun updateCanProceed() {
        canProceedLiveData.postValue(authorizedPersonViewObject.isValid()
                && isAuthorizedPersonIdComplete())
    }

    /**
     * Matches the exact runtime class, so a subclass of an allowed type is rejected. The number
     * must be exactly 10 characters; 9 or 11 both fail.
     */
    private fun isAuthorizedPersonIdComplete(): Boolean {
        return allowedIdTypes.contains(authorizedPersonViewObject.authorizedPersonId.javaClass)
                && authorizedPersonViewObject.authorizedPersonId.value.length == 10
    }

    fun syncCalendarTime() {
        val timeViewObject = TimeViewObject(
            gregorianCalendar.get(Calendar.YEAR),
            gregorianCalendar.get(Calendar.MONTH),
            gregorianCalendar.get(Calendar.DAY_OF_MONTH),
            hijriCalendar.get(Calendar.YEAR),
            hijriCalendar.get(Calendar.MONTH),
            hijriCalendar.get(Calendar.DAY_OF_MONTH)
        )
        // Replaces only the time snapshot and keeps the selected calendar type and flag.
        calendarViewObject = calendarViewObject.copy(
            time = timeViewObject
        )
        calendarLiveData.postValue(calendarViewObject)
    }

    fun changeCalendarType(newCalendarType: Int) {
        // Switching to a different calendar drops the stored birth date, while reselecting the
        // current one keeps it. For example, going from `gregorian_calendar` to `hijri_calendar`
        // sets the date to null, and the date text is re-posted through `formatDateOrEmpty`.
        val resetDate =
            if (newCalendarType != calendarViewObject.calendarType) null
            else authorizedPersonViewObject.authorizedPersonDateOfBirth

        calendarViewObject = calendarViewObject.copy(
            calendarType = newCalendarType,
            isGregorian = newCalendarType == calendarOptionResIds[0]
        )
        calendarLiveData.postValue(calendarViewObject)
        authorizedPersonViewObject = authorizedPersonViewObject.copy(
            authorizedPersonDateOfBirth = resetDate,
            isGregorian = calendarViewObject.isGregorian
        )
        dateOfBirthLiveData.postValue(
            authorizedPersonViewObject.authorizedPersonDateOfBirth.formatDateOrEmpty(
                DateFormatter.Type.SHORT_DATE,
                dateFormatter
            )
        )
        // Re-evaluated because the birth date may just have been cleared.
        updateCanProceed()
    }

    fun goNext() {
        // The date sent is taken from the live calendar object, not from the view object's stored
        // date; the setters keep the two in step.
        val calendarDate =
            if (calendarViewObject.isGregorian) gregorianCalendar.time
            else hijriCalendar.time
        val isGregorian = calendarViewObject.isGregorian
        val identityNumber = authorizedPersonViewObject.authorizedPersonId.value
        val samisIdentityServicesTypeModel = this.samisIdentityServicesTypeModel
        val input = CreateSamisId.Input(
            isGregorian,
            calendarDate,
            identityNumber,
            samisIdentityServicesTypeModel
        )

        // Posted before the asynchronous call so the UI can show progress.
        goNextLiveData.postValue(ViewState.loading())

        execute {
            createSamisIdentityId.execute(input, { samisId ->
                authorizedPersonViewObject = authorizedPersonViewObject.copy(
                    samisIdentityId = samisId.identityVerificationId
                )
                // The name falls back to "-" when `fullName` or its value for the current language
                // is null. `dashIfEmpty` handles the case where a name exists but is empty.
                authorizedPersonViewObject = authorizedPersonViewObject.copy(
                    authorizedPersonName = samisId.fullName?.getValue(language)?.dashIfEmpty() ?: "-"
                )
                goNextLiveData.postValue(ViewState.success(authorizedPersonViewObject))
            }, onError = { errorMessage ->
                goNextLiveData.postValue(errorHandler.invoke(errorMessage))
            })
        }
    }

    // region Initialize

    fun initialize() {
        // `Calendar.MONTH` is zero-based, so January is stored as 0 in both snapshots.
        val timeViewObject = TimeViewObject(
            gregorianCalendar.get(Calendar.YEAR),
            gregorianCalendar.get(Calendar.MONTH),
            gregorianCalendar.get(Calendar.DAY_OF_MONTH),
            hijriCalendar.get(Calendar.YEAR),
            hijriCalendar.get(Calendar.MONTH),
            hijriCalendar.get(Calendar.DAY_OF_MONTH)
        )

        // Stores a string resource id as the calendar type, so `changeCalendarType` later compares
        // resource ids, not names.
        val calendarTypeText =
            if (appPreferences.calendarType == "gregorian")
                calendarOptionResIds[0]
            else calendarOptionResIds[1]

        calendarViewObject = CalendarViewObject(
            timeViewObject, calendarTypeText,
            appPreferences.calendarType == "gregorian",
            locale
        )
        calendarLiveData.postValue(calendarViewObject)
        // Each call creates new LiveData instances, so observers attached to earlier instances
        // stop receiving updates after a repeated `initialize`.
        calendarsLiveData = MutableLiveData()
        calendarImeNextLiveData = MutableLiveData()
        goNextLiveData = MutableLiveData()
        isIdValidLiveData = MutableLiveData()
    }

    // endregion Initialize

    // region Setters

    fun setAuthorizedPersonDateOfBirth(year: Int, month: Int, day: Int) {
        // `Calendar.set(year, month, day)` takes a zero-based month and leaves the time-of-day
        // fields unchanged.
        gregorianCalendar.set(year, month, day)
        syncCalendarTime()
        authorizedPersonViewObject = authorizedPersonViewObject.copy(
            authorizedPersonDateOfBirth = gregorianCalendar.time
        )
        updateCanProceed()
        // The Gregorian setter formats with the Gregorian formatter, and the Hijri setter uses the
        // Hijri one.
        dateOfBirthLiveData.postValue(dateFormatter.toLocalisedGregorianShortDate(gregorianCalendar.time))
    }

    fun setAuthorizedPersonHijriDateOfBirth(year: Int, month: Int, day: Int) {
        hijriCalendar.set(year, month, day)
        syncCalendarTime()
        authorizedPersonViewObject = authorizedPersonViewObject.copy(
            authorizedPersonDateOfBirth = hijriCalendar.time
        )
        updateCanProceed()
        dateOfBirthLiveData.postValue(dateFormatter.toLocalisedHijriShortDate(hijriCalendar.time))
    }

    fun setAuthorizedPersonId(authorizedPersonId: String) {

        // An empty input becomes `NoId`, which the `when` below treats as "no error".
        val id = if (authorizedPersonId.isEmpty()) Id.NoId() else Id.create(authorizedPersonId)

        authorizedPersonViewObject = authorizedPersonViewObject.copy(
            authorizedPersonId = id
        )

        // A complete or empty id clears the error; otherwise report a disallowed type or a too short number
        when {
            // Order matters. A complete id clears the error first; an allowed type shorter than 10
            // characters gets the length message. For example, a 7-character allowed id posts
            // `nin_validation_message_authorized_user`.
            isAuthorizedPersonIdComplete() -> {
                isIdValidLiveData.postValue(null)
            }
            // Relies on `NoId` equality, so any `NoId` instance matches here.
            id == Id.NoId() -> {
                isIdValidLiveData.postValue(null)
            }
            allowedIdTypes.contains(id.javaClass) -> {
                if (id.value.length < 10) {
                    isIdValidLiveData.postValue(R.string.nin_validation_message_authorized_user)
                }
            }
            else -> {
                // A disallowed id type posts the error resource supplied to the constructor.
                isIdValidLiveData.postValue(allowedIdErrorResId)
            }
        }

        updateCanProceed()
    }

    // endregion Setters

    fun showCalendarPicker() {
        // Sends both option resource ids so the view can offer the calendar choice.
        calendarsLiveData.postValue(calendarOptionResIds)
    }

    fun triggerImeNext() {
        // Posts the current calendar state so the view can handle the keyboard's next action.
        calendarImeNextLiveData.postValue(calendarViewObject)
    }

}
