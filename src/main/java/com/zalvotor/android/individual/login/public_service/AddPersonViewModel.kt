/*
 * Drives a screen where the user enters a person's ID, a Gregorian or Hijri date of birth and a
 * captcha, then opens an anonymous session for the chosen sector. initialize() builds the calendar
 * state and the lateinit LiveData, then chains client session, account configurations and captcha
 * loading. The setters and captchaValue update authorizedPerson and call validate(), which posts
 * canProceedLiveData. goNext() creates the anonymous session and then requires the configurations
 * named in configurationKeys. initialize() must run before any method that touches a lateinit
 * field.
 */
package com.zalvotor.android.individual.login.public_service

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.AddAuthorizedPersonViewObject
import com.zalvotor.android.data.model.Id
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.repository.appointment.Sector
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.login.public_service.usecase.CreateAnonymousSession
import com.zalvotor.android.individual.my_services.authorization.for_service.person.CalendarViewObject
import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar
import com.zenrenex.common.configuration.GetAccountConfigurations
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.extensions.isValidConfigurations
import com.zenrenex.common.login.usecase.ClientSessionTokenRefresher
import com.zenrenex.common.login.usecase.GetCaptcha
import com.zenrenex.common.login.usecase.GetClientSession
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.common.view_object.TimeViewObject
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.date.formatDate
import com.zenrenex.data.date.formatDateOrEmpty
import com.zenrenex.data.initializeCalendar
import com.zenrenex.data.model.Captcha
import com.zenrenex.data.model.ClientSession
import com.zenrenex.data.model.ConfigurationKey
import com.zenrenex.data.model.ConfigurationName
import com.zenrenex.data.model.ConfigurationType
import com.zenrenex.data.model.ErrorMessage
import com.zenrenex.data.model.SessionType
import java.util.Calendar

class AddPersonViewModel(
    private val errorHandler: ErrorHandler,
    private val appPreferences: AppPreferences,
    private val dateFormatter: DateFormatter,
    private val getAccountConfigurations: GetAccountConfigurations,
    private val getConfigurations: AsyncUseCase<Unit, Map<ConfigurationKey, String>>,
    private val getCaptcha: ClientSessionTokenRefresher<GetCaptcha.Input, Captcha>,
    private val createAnonymousSession: ClientSessionTokenRefresher<CreateAnonymousSession.Input, Unit>,
    private val sector: Sector,
    private val getClientSession: GetClientSession
) : BaseViewModel() {

    /**
     * Both are read once at construction, but initialize() reads appPreferences.calendarType
     * again, so the two reads can differ if the preference changes in between.
     */
    private val locale = appPreferences.locale
    private val calendarType = appPreferences.calendarType
    /**
     * goNext() passes these keys to isValidConfigurations; if that check fails, the user cannot
     * proceed even though the anonymous session was created.
     */
    private val configurationKeys: List<ConfigurationKey> =
        listOf(
            ConfigurationName.TRANSACTION_COUNT + ConfigurationType.APPOINTMENTSPASSPORT,
            ConfigurationName.SERVICES_ALLOWED + ConfigurationType.APPOINTMENTSPASSPORT,
            ConfigurationName.SERVICES_ALLOWED + ConfigurationType.APPOINTMENTSCIVILAFFAIRS
        )
    val calendarLiveData = MutableLiveData<CalendarViewObject>()
    val canProceedLiveData = MutableLiveData<Boolean>()
    val dateOfBirthLiveData = MutableLiveData<String>()

    /**
     * Every assignment re-runs validate(), so canProceedLiveData follows each captcha keystroke.
     */
    var captchaValue: String = ""
        set(value) {
            field = value
            validate()
        }

    /**
     * These are created in initialize() and replaced on each further call, so observers attached
     * to an earlier instance stop receiving updates; reading one before initialize() throws
     * UninitializedPropertyAccessException.
     */
    lateinit var calendarImeNextLiveData: MutableLiveData<CalendarViewObject>
    private lateinit var calendarViewObject: CalendarViewObject
    lateinit var calendarsLiveData: MutableLiveData<List<Int>>
    lateinit var captchaLiveData: MutableLiveData<ViewState<ByteArray>>
    lateinit var goNextLiveData: MutableLiveData<ViewState<Unit>>
    lateinit var isIdValidLiveData: MutableLiveData<Int?>
    lateinit var loadingLiveData: MutableLiveData<ViewState<Unit>>

    /**
     * This is set only by a successful fetchClientSession(); reload() and reloadCaptcha() check
     * ::clientSession.isInitialized before using it.
     */
    private lateinit var clientSession: ClientSession
    /**
     * This is null when no captcha was issued or the fetch was empty or failed; validate() then
     * skips the captcha length rule, and goNext() sends an empty string.
     */
    private var captchaId: String? = null
    private var authorizedPerson = AddAuthorizedPersonViewObject(isGregorian = calendarType == "gregorian")
    /**
     * Picked dates live in these two calendars rather than only in authorizedPerson; goNext()
     * reads whichever one matches calendarViewObject.isGregorian.
     */
    private val gregorianCalendar: Calendar = Calendar.getInstance(locale).apply { initializeCalendar() }
    private val hijriCalendar: UmmalquraCalendar = UmmalquraCalendar(locale).apply { initializeCalendar() }
    /**
     * The string resource ids double as calendar type values: index 0 means Gregorian and index 1
     * means Hijri, and changeCalendarType compares against them.
     */
    private val calendarTypes = arrayListOf(
        R.string.gregorian_calendar, R.string.hijri_calendar
    )


    init {
        // This posts the validity of the still-empty person before any input, using isValid()
        // rather than validate().
        canProceedLiveData.postValue(authorizedPerson.isValid())
    }

    private fun isIdLengthValid(): Boolean {
        return authorizedPerson.authorizedPersonId.value.length == 10
    }

    /**
     * This matches the exact runtime class, so only these two Id classes count as supported.
     */
    private fun isIdTypeSupported(): Boolean {
        return listOf(
            Id.CitizenId::class.java,
            Id.ResidentId::class.java
        ).contains(authorizedPerson.authorizedPersonId.javaClass)
    }

    /**
     * All three outcomes continue to fetchCaptcha(), so a configuration failure never blocks the
     * captcha; the result itself is not used here.
     */
    private suspend fun loadConfigurations() {
        getAccountConfigurations.execute(
            input = clientSession,
            onSuccess = { fetchCaptcha() },
            onEmpty = { fetchCaptcha() },
            onError = { fetchCaptcha() }
        )
    }

    /**
     * The date is dropped when the type actually changes, because it was picked in the other
     * calendar. For example, switching from Hijri to Gregorian sets the date to null, posts an
     * empty date text and makes validate() post false. Reselecting the same type keeps the date.
     */
    fun changeCalendarType(newCalendarType: Int) {
        // The comparison must run before calendarViewObject is copied, because afterwards it would
        // always match.
        val date = if (newCalendarType != calendarViewObject.calendarType) null
        else authorizedPerson.authorizedPersonDateOfBirth

        calendarViewObject = calendarViewObject.copy(
            calendarType = newCalendarType,
            isGregorian = newCalendarType == calendarTypes[0]
        )
        calendarLiveData.postValue(calendarViewObject)

        authorizedPerson = authorizedPerson.copy(
            authorizedPersonDateOfBirth = date,
            isGregorian = calendarViewObject.isGregorian
        )
        dateOfBirthLiveData.postValue(
            authorizedPerson.authorizedPersonDateOfBirth.formatDateOrEmpty(
                DateFormatter.Type.SHORT_DATE,
                dateFormatter
            )
        )
        validate()
    }

    /**
     * Every branch posts loading success, which ends the spinner that fetchClientSession() or
     * reload() started. Only onSuccess re-runs validate(), because a non-null captchaId now
     * requires a 4-character captchaValue.
     */
    suspend fun fetchCaptcha() {
        getCaptcha.execute(
            input = GetCaptcha.Input(
                clientSession = clientSession,
                sessionType = SessionType.ANONYMOUS_USER_SESSION
            ),
            onSuccess = {
                captchaId = it.id
                validate()
                captchaLiveData.postValue(ViewState.success(it.image))
                loadingLiveData.postValue(ViewState.success(Unit))
            },
            onEmpty = {
                captchaId = null
                captchaLiveData.postValue(ViewState.empty())
                loadingLiveData.postValue(ViewState.success(Unit))
            },
            onError = {
                captchaId = null
                captchaLiveData.postValue(errorHandler(it))
                loadingLiveData.postValue(ViewState.success(Unit))
            }
        )
    }

    /**
     * A successful call that returns null is posted as an error with code 403. Otherwise the
     * session is stored and the configuration and captcha chain starts.
     */
    fun fetchClientSession() {
        loadingLiveData.postValue(ViewState.loading())
        execute {
            getClientSession.execute(
                input = Unit,
                onSuccess = {
                    if (it == null) {
                        loadingLiveData.postValue(
                            ViewState.error(Resource.Default, Resource.Default, 403)
                        )
                    } else {
                        clientSession = it
                        loadConfigurations()
                    }
                },
                onError = {
                    loadingLiveData.postValue(errorHandler(it))
                }
            )
        }
    }

    /**
     * The when is exhaustive over Sector, and the enum name of the result is sent as the service.
     */
    private fun toIndividualService(sector: Sector): IndividualService {
        return when (sector) {
            Sector.CIVIL_AFFAIRS -> IndividualService.APPOINTMENTS_CIVIL_AFFAIRS
            Sector.PASSPORT -> IndividualService.APPOINTMENTS_PASSPORT
            Sector.SHAHEED_ON_DUTY -> IndividualService.APPOINTMENTS_SHAHEED_ON_DUTY
            Sector.PRISON_VISIT -> IndividualService.APPOINTMENTS_PRISON
            Sector.MUROOR -> IndividualService.APPOINTMENTS_MUROOR
            Sector.ISTIQDAM -> IndividualService.APPOINTMENTS_ISTIQDAM
        }
    }

    fun goNext() {
        // The Date comes from the calendar chosen by calendarViewObject.isGregorian, while the
        // formatter is chosen by authorizedPerson.isGregorian; changeCalendarType keeps the two
        // flags equal.
        val dateOfBirth = if (calendarViewObject.isGregorian) gregorianCalendar.time
        else hijriCalendar.time

        val input = CreateAnonymousSession.Input(
            userId = authorizedPerson.authorizedPersonId.value,
            dateOfBirth = if (authorizedPerson.isGregorian) dateFormatter.toShortGregorianDate(
                dateOfBirth
            )
            else dateFormatter.toShortHijriDate(dateOfBirth),
            service = toIndividualService(sector).name,
            isGregorian = authorizedPerson.isGregorian,
            captchaId = captchaId ?: "",
            captchaValue = captchaValue,
            clientSession = clientSession
        )

        goNextLiveData.postValue(ViewState.loading())
        // After the session is created, an invalid configuration map, an empty result or an error
        // all post errorHandler(ErrorMessage(-44)), so the user does not proceed.
        execute {
            createAnonymousSession.execute(
                input = input,
                onSuccess = {
                    getConfigurations.execute(
                        input = Unit,
                        onSuccess = {
                            if (it.isValidConfigurations(configurationKeys)) {
                                goNextLiveData.postValue(ViewState.success(Unit))
                            } else {
                                goNextLiveData.postValue(errorHandler(ErrorMessage(-44)))
                            }
                        },
                        onEmpty = { goNextLiveData.postValue(errorHandler(ErrorMessage(-44))) },
                        onError = { goNextLiveData.postValue(errorHandler(ErrorMessage(-44))) }
                    )
                },
                onError = { goNextLiveData.postValue(errorHandler(it)) }
            )
        }
    }

    fun initialize() {
        // Calendar.MONTH is zero-based in java.util.Calendar, so month values here and in the date
        // setters follow that convention.
        val timeViewObject = TimeViewObject(
            year = gregorianCalendar.get(Calendar.YEAR),
            month = gregorianCalendar.get(Calendar.MONTH),
            day = gregorianCalendar.get(Calendar.DAY_OF_MONTH),
            hijriYear = hijriCalendar.get(Calendar.YEAR),
            hijriMonth = hijriCalendar.get(Calendar.MONTH),
            hijriDay = hijriCalendar.get(Calendar.DAY_OF_MONTH)
        )
        val calType =
            if (appPreferences.calendarType == "gregorian") calendarTypes[0] else calendarTypes[1]
        calendarViewObject = CalendarViewObject(
            time = timeViewObject,
            calendarType = calType,
            isGregorian = appPreferences.calendarType == "gregorian",
            locale = locale
        )
        calendarLiveData.postValue(calendarViewObject)

        // The LiveData must exist before fetchClientSession(), which posts to loadingLiveData and
        // later to captchaLiveData.
        calendarsLiveData = MutableLiveData()
        calendarImeNextLiveData = MutableLiveData()
        goNextLiveData = MutableLiveData()
        loadingLiveData = MutableLiveData()
        isIdValidLiveData = MutableLiveData()
        captchaLiveData = MutableLiveData()

        fetchClientSession()
    }

    /**
     * The loading state is posted first and is ended by fetchCaptcha's callbacks. Without a client
     * session, the session is fetched again.
     */
    fun reload() {
        if (!::clientSession.isInitialized) {
            fetchClientSession()
            return
        }
        loadingLiveData.postValue(ViewState.loading())
        reloadCaptcha()
    }

    /**
     * This does nothing until a client session exists; it only marks the captcha as loading before
     * fetching it again.
     */
    fun reloadCaptcha() {
        if (::clientSession.isInitialized) {
            captchaLiveData.postValue(ViewState.loading())
            execute { fetchCaptcha() }
        }
    }

    /**
     * set() changes only year, month and day and keeps the other calendar fields. For example,
     * set(1990, 0, 15) yields 15 January 1990. The stored Date is then copied into
     * authorizedPerson.
     */
    fun setAuthorizedPersonDateOfBirth(year: Int, month: Int, day: Int) {
        gregorianCalendar.set(year, month, day)
        authorizedPerson =
            authorizedPerson.copy(authorizedPersonDateOfBirth = gregorianCalendar.time)
        validate()
        dateOfBirthLiveData.postValue(
            dateFormatter.toLocalisedGregorianShortDate(
                gregorianCalendar.time
            )
        )
    }

    /**
     * This is the Hijri counterpart of the setter above; the Date it stores is later formatted as
     * a Hijri date by goNext().
     */
    fun setAuthorizedPersonHijriDateOfBirth(year: Int, month: Int, day: Int) {
        hijriCalendar.set(year, month, day)
        val birthDay = hijriCalendar.time
        authorizedPerson =
            authorizedPerson.copy(authorizedPersonDateOfBirth = birthDay)
        validate()
        dateOfBirthLiveData.postValue(
            dateFormatter.toLocalisedHijriShortDate(
                birthDay
            )
        )
    }

    /**
     * An empty input becomes Id.NoId(), which clears the error message. Because && binds tighter
     * than ||, the first branch means either a supported type of length 10 or no ID at all. A
     * supported type of the wrong length gets the length message, and any other type gets the
     * unsupported message.
     */
    fun setAuthorizedPersonId(authorizedPersonId: String) {
        val id =
            if (authorizedPersonId.isEmpty()) Id.NoId() else Id.create(
                authorizedPersonId
            )
        authorizedPerson = authorizedPerson.copy(authorizedPersonId = id)
        if (isIdTypeSupported() && isIdLengthValid() || id == Id.NoId()) isIdValidLiveData.postValue(
            null
        )
        else if (isIdTypeSupported()) isIdValidLiveData.postValue(R.string.nin_validation_message_authorized_user)
        else isIdValidLiveData.postValue(R.string.anonymous_user_id_accepted_validation_error)
        validate()
    }

    fun showCalendarPicker() {
        calendarsLiveData.postValue(calendarTypes)
    }

    fun triggerImeNext() {
        calendarImeNextLiveData.postValue(calendarViewObject)
    }

    /**
     * Proceeding requires a non-empty ID value, a non-empty formatted date, exactly 10 ID
     * characters and a CitizenId or ResidentId. For example, with a valid ID, a date and an issued
     * captcha, a captchaValue of "123" gives false and "1234" gives true.
     */
    fun validate() {
        // The captcha value is only checked when a captcha was issued
        val canProceed =
            listOf(
                authorizedPerson.authorizedPersonId.value,
                authorizedPerson.authorizedPersonDateOfBirth.formatDate(
                    DateFormatter.Type.SHORT_DATE,
                    dateFormatter
                )
            ).all { it.isNotEmpty() } && isIdLengthValid() && isIdTypeSupported() && (captchaId == null || captchaValue.length == 4)

        canProceedLiveData.postValue(canProceed)
    }
}
