/*
 * Backs a form that collects new passport details for a beneficiary in one of two modes: extending
 * the current passport or renewing it. On construction it fetches the existing passport through
 * the use case and keeps its summary. setPassportUpdateType must then run before the date, city
 * and country setters, because it builds the form state they copy from. Each setter copies the
 * immutable state, mirrors the value into the holder for the active mode so that switching modes
 * restores earlier input, posts the state and re-runs validate. validate posts one overall flag,
 * while per-field error LiveData carry messages; reviewPassport turns the state into
 * NewPassportDetails and pairs it with the stored summary.
 */
package com.zalvotor.android.individual.gov.service.passport.update.details

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.LookupItem
import com.zalvotor.android.data.model.NewPassportDetails
import com.zalvotor.android.data.model.Passport
import com.zalvotor.android.data.model.PassportsSummary
import com.zalvotor.android.data.model.ServiceBeneficiary
import com.zalvotor.android.data.model.UpdateType
import com.zalvotor.android.individual.R
import com.zenrenex.common.ALPHANUMERIC_REGEX
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.common.view_object.TimeViewObject
import com.zenrenex.data.date.DateConverter
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.date.formatDateOrEmpty
import com.zenrenex.data.initializeCalendar
import com.zenrenex.data.model.ErrorMessage
import java.util.Calendar
import java.util.Objects

class AddUpdatePassportDetailsViewModel(
    private val otherCity: LookupItem,
    private val isPassportAvailable: AsyncUseCase<ServiceBeneficiary, Passport>,
    private val serviceBeneficiary: ServiceBeneficiary,
    private val errorHandler: ErrorHandler,
    private val dateFormatter: DateFormatter,
    private val dateConverter: DateConverter,
    private val defaultCountry: LookupItem,
    private val defaultCity: LookupItem
) : BaseViewModel() {

    /**
     * Set only by a successful load whose passport carries a summary; setPassportUpdateType and
     * reviewPassport read it and throw if it was never set.
     */
    private lateinit var personPassport: PassportsSummary
    /**
     * Reference point for the date rules, and the source of the picker's current date held in
     * timeViewObject.
     */
    private val today: Calendar = Calendar.getInstance().apply(Calendar::initializeCalendar)
    /**
     * These hold the picked dates so the validators compare calendars rather than parsing the
     * displayed strings; in extend mode issueDateCalendar is loaded from the existing passport
     * instead.
     */
    private val issueDateCalendar: Calendar = Calendar.getInstance().apply(Calendar::initializeCalendar)
    private val expiryDateCalendar: Calendar = Calendar.getInstance().apply(Calendar::initializeCalendar)

    /**
     * Current form state, replaced by a copy on every change; it exists only after
     * setPassportUpdateType has run.
     */
    private lateinit var addPassportDetailsState: AddPassportDetailsState

    /**
     * Per-mode memory of the user's input, starting from the default country and city, so toggling
     * between renew and extend brings back each mode's own values.
     */
    private var renewedPassportDataHolder = UpdatePassportDataHolder.ReNewedPassportDataHolder(
        issuingCountry = defaultCountry,
        issuingCity = defaultCity,
        otherCity = otherCity
    )
    private var extendPassportDataHolder = UpdatePassportDataHolder.ExtendPassportDataHolder(
        issuingCountry = defaultCountry,
        issuingCity = defaultCity,
        otherCity = otherCity
    )

    internal val stateLiveData = MutableLiveData<AddPassportDetailsState>()
    val isValidLiveData = MutableLiveData<Boolean>()
    /**
     * Each field channel carries null when the field passes, or a text resource for the rule it
     * broke.
     */
    val passportNumberErrorLiveData = MutableLiveData<Resource>()
    val ocrNumberErrorLiveData = MutableLiveData<Resource>()
    val otherCityErrorLiveData = MutableLiveData<Resource>()
    val issueDateErrorLiveData = MutableLiveData<Resource>()
    val expiryDateErrorLiveData = MutableLiveData<Resource>()
    private val timeViewObject: TimeViewObject
    private val passportNumberLengthValidator = PassportNumberLengthValidator::isPassportNumberLengthValid
    private val passportNumberRegexValidator = PassportNumberRegexValidator::matchesPassportNumberRegex
    private val passportNumberValidator = { passportNumber: String -> passportNumberLengthValidator(passportNumber) && passportNumberRegexValidator(passportNumber) }
    /**
     * These lambdas read the validators declared below only when invoked, which happens after
     * construction, so their declaration order does not matter.
     */
    private val ocrValidator = { ocr: String -> ocrNumberLengthValidator(ocr) && ocrSyntaxValidator(ocr) }
    private val ocrNumberLengthValidator = OcrNumberLengthValidator::hasOcrNumberLength
    private val ocrSyntaxValidator = OcrSyntaxValidator::matchesOcrSyntax
    private val otherCityValidator = OtherCityValidator::isValidOtherCity
    /**
     * An issue date passes when it is set, falls on or before today, and lies strictly before the
     * expiry date, unless no expiry date has been chosen yet; for example, an issue date of today
     * with an empty expiry gives true.
     */
    private val issueDateValidator = { issueDate: String ->
        nonEmptyValidator(issueDate) &&
                (issueDateCalendar.before(today) || issueDateCalendar == today) &&
                (issueDateCalendar.before(expiryDateCalendar) || addPassportDetailsState.expiryDate.isEmpty())
    }
    /**
     * An expiry date passes when it is set, falls today or later, and lies strictly after the
     * issue date, so equal issue and expiry dates fail.
     */
    private val expiryDateValidator = { expiryDate: String ->
        nonEmptyValidator(expiryDate) &&
                (expiryDateCalendar.after(today) || expiryDateCalendar == today) &&
                expiryDateCalendar.after(issueDateCalendar)
    }
    private val nonEmptyValidator = NonEmptyValidator::isNotEmpty

    var liveData = MutableLiveData<ViewState<Passport>>()

    init {
        timeViewObject = TimeViewObject(
            today.get(Calendar.YEAR),
            today.get(Calendar.MONTH),
            today.get(Calendar.DAY_OF_MONTH)
        )
        // Fetching starts at construction, so the summary can be ready before the user picks a
        // mode.
        load()
    }

    /**
     * The renew issue date was written by setIssueDate in the localised Gregorian short format,
     * while the extend issue date came from the existing passport in SHORT_DATE format, so each
     * needs its matching parser; the expiry date is always in setExpiryDate's Gregorian format.
     */
    fun toNewPassportDetails(): NewPassportDetails {
        val issueDate = if (addPassportDetailsState.type == UpdateType.UPDATE_RENEW_PASSPORT) {
            dateConverter.fromShortGregorianDate(addPassportDetailsState.issueDate)
        } else {
            dateConverter.fromShortDate(addPassportDetailsState.issueDate)
        }
        val expiryDate = dateConverter.fromShortGregorianDate(addPassportDetailsState.expiryDate)
        return NewPassportDetails(
            addPassportDetailsState.type,
            addPassportDetailsState.number,
            addPassportDetailsState.ocr,
            issueDate,
            expiryDate,
            addPassportDetailsState.issuingCountry,
            addPassportDetailsState.issuingCity,
            addPassportDetailsState.otherCityName,
            addPassportDetailsState.isRenew
        )
    }

    /**
     * Created by initialize, which must run before reviewPassport posts to it.
     */
    lateinit var passportUpdateLiveData: MutableLiveData<PassportUpdate>

    fun initialize() {
        passportUpdateLiveData = MutableLiveData()
    }

    fun load() {
        liveData.postValue(ViewState.loading())
        execute {

            // A success without a summary still posts success but leaves personPassport unset.
            isPassportAvailable.execute(
                input = serviceBeneficiary,
                onSuccess = { passport: Passport ->
                    passport.passportsSummaryModel?.let {
                        personPassport = it
                    }
                    liveData.postValue(ViewState.success(passport))
                },
                onEmpty = { liveData.postValue(ViewState.empty()) },
                onError = { errorMessage: ErrorMessage -> liveData.postValue(errorHandler(errorMessage)) }
            )
        }
    }

    /**
     * Requires initialize, a successful load and a selected mode; it posts the stored summary
     * together with the details built from the current state.
     */
    fun reviewPassport() {
        val passportDetails = toNewPassportDetails()
        passportUpdateLiveData.postValue(PassportUpdate(personPassport, passportDetails))
    }

    fun setExpiryDate(day: Int, month: Int, year: Int) {
        // Calendar months are zero-based, so callers pass month as Calendar expects; only year,
        // month and day change, and the other fields keep what the calendar already held.
        expiryDateCalendar.set(year, month, day)
        val expiryDate = dateFormatter.toLocalisedGregorianShortDate(expiryDateCalendar.time)
        addPassportDetailsState = addPassportDetailsState.copy(
            expiryDate = expiryDate
        )
        // The expiry date is kept for both modes, since each mode asks for a new expiry date.
        if (addPassportDetailsState.type == UpdateType.UPDATE_EXTENDED_PASSPORT) {
            extendPassportDataHolder = extendPassportDataHolder.copy(
                expiryDate = expiryDate
            )
        } else {
            renewedPassportDataHolder = renewedPassportDataHolder.copy(
                expiryDate = expiryDate
            )
        }
        stateLiveData.postValue(addPassportDetailsState)
        // The overall flag is refreshed before the field-specific message is posted.
        validate()
        expiryDateErrorLiveData.postValue(
            errorIfNotValid(
                expiryDateValidator(addPassportDetailsState.expiryDate),
                Resource.TextId(R.string.passport_expiry_date_validation)
            )
        )
    }

    fun setIssueDate(day: Int, month: Int, year: Int) {
        issueDateCalendar.set(year, month, day)
        val issueDate = dateFormatter.toLocalisedGregorianShortDate(issueDateCalendar.time)
        addPassportDetailsState = addPassportDetailsState.copy(
            issueDate = issueDate
        )

        // Only renewal stores the issue date; in extend mode it is taken again from the existing
        // passport each time that mode is selected.
        if (addPassportDetailsState.type == UpdateType.UPDATE_RENEW_PASSPORT) {
            renewedPassportDataHolder = renewedPassportDataHolder.copy(
                issueDate = issueDate
            )
        }
        stateLiveData.postValue(addPassportDetailsState)
        validate()
        issueDateErrorLiveData.postValue(
            errorIfNotValid(
                issueDateValidator(addPassportDetailsState.issueDate),
                Resource.TextId(R.string.passport_issue_date_validation)
            )
        )
    }

    fun setIssuingCity(city: LookupItem) {
        // Picking the lookup item equal to otherCity reveals the free-text city field, which
        // validate then also checks.
        addPassportDetailsState = addPassportDetailsState.copy(
            issuingCity = city,
            showOtherCity = city == otherCity
        )

        if (addPassportDetailsState.type == UpdateType.UPDATE_EXTENDED_PASSPORT) {
            extendPassportDataHolder = extendPassportDataHolder.copy(
                issuingCity = city,
                showOtherCity = city == otherCity
            )
        } else {
            renewedPassportDataHolder = renewedPassportDataHolder.copy(
                issuingCity = city,
                showOtherCity = city == otherCity
            )
        }
        stateLiveData.postValue(addPassportDetailsState)
        validate()
    }

    fun setIssuingCountry(country: LookupItem) {
        // Re-selecting the same country keeps the chosen city, while any other country resets the
        // city to defaultCity, which validate treats as not chosen. For example, with otherCity
        // picked and a name typed, switching country gives defaultCity, hides the field and clears
        // the name.
        val issuingCity = when (country) {
            addPassportDetailsState.issuingCountry -> addPassportDetailsState.issuingCity
            else -> defaultCity
        }
        val showOtherCity = issuingCity == otherCity
        val otherCityName = if (showOtherCity) addPassportDetailsState.otherCityName else ""
        addPassportDetailsState = addPassportDetailsState.copy(
            issuingCountry = country,
            isIssuingCityEnabled = true,
            issuingCity = issuingCity,
            showOtherCity = showOtherCity,
            otherCityName = otherCityName
        )

        if (addPassportDetailsState.type == UpdateType.UPDATE_EXTENDED_PASSPORT) {
            extendPassportDataHolder = extendPassportDataHolder.copy(
                issuingCountry = country,
                issuingCity = issuingCity,
                otherCityName = otherCityName,
                isIssuingCityEnabled = true,
                showOtherCity = showOtherCity
            )
        } else {
            renewedPassportDataHolder = renewedPassportDataHolder.copy(
                issuingCountry = country,
                issuingCity = issuingCity,
                otherCityName = otherCityName,
                isIssuingCityEnabled = true,
                showOtherCity = showOtherCity
            )
        }

        stateLiveData.postValue(addPassportDetailsState)
        validate()
    }

    fun setOcr(ocr: String) {
        // Text callbacks can fire before a mode is selected, so they are ignored until the state
        // exists.
        if (!this::addPassportDetailsState.isInitialized) return
        addPassportDetailsState = addPassportDetailsState.copy(ocr = ocr)
        // The OCR is stored only for renewal, because extend mode passes no OCR into its state.
        if (addPassportDetailsState.type == UpdateType.UPDATE_RENEW_PASSPORT) {
            renewedPassportDataHolder = renewedPassportDataHolder.copy(ocr = ocr)
        }
        validate()
        // Messages are posted only for non-empty input, so clearing the field leaves the last
        // posted message in place. The syntax message takes precedence over the length message: a
        // 9-character string that also fails the regex shows the syntax message.
        if (ocr.isNotEmpty())
            ocrNumberErrorLiveData.postValue(
                errorIfNotValid(
                    ocrSyntaxValidator(addPassportDetailsState.ocr),
                    Resource.TextId(R.string.passport_ocr_syntax_validation_message)
                ) ?: errorIfNotValid(
                    ocrNumberLengthValidator(addPassportDetailsState.ocr),
                    Resource.TextId(R.string.passport_ocr_number_length_validation_message)
                )
            )
    }

    fun setOtherCity(otherCity: String) {
        if (!this::addPassportDetailsState.isInitialized) return
        addPassportDetailsState = addPassportDetailsState.copy(otherCityName = otherCity)
        if (addPassportDetailsState.type == UpdateType.UPDATE_EXTENDED_PASSPORT) {
            extendPassportDataHolder = extendPassportDataHolder.copy(otherCityName = otherCity)
        } else {
            renewedPassportDataHolder = renewedPassportDataHolder.copy(otherCityName = otherCity)
        }
        validate()

        if (otherCity.isNotEmpty())
            otherCityErrorLiveData.postValue(
                errorIfNotValid(
                    otherCityValidator(addPassportDetailsState.otherCityName),
                    Resource.TextId(R.string.passport_other_city_validation_message)
                )
            )
    }

    fun setPassportNumber(number: String) {
        if (!this::addPassportDetailsState.isInitialized) return
        addPassportDetailsState = addPassportDetailsState.copy(number = number)
        // Only renewal remembers a typed number, because extend mode rebuilds its number from the
        // existing passport.
        if (addPassportDetailsState.type == UpdateType.UPDATE_RENEW_PASSPORT) {
            renewedPassportDataHolder = renewedPassportDataHolder.copy(number = number)
        }
        validate()

        // As with the OCR, the special-characters message takes precedence over the length
        // message, and empty input posts nothing.
        if (number.isNotEmpty())
            passportNumberErrorLiveData.postValue(
                errorIfNotValid(
                    passportNumberRegexValidator(addPassportDetailsState.number),
                    Resource.TextId(R.string.passport_number_special_characters_validation_message)
                ) ?: errorIfNotValid(
                    passportNumberLengthValidator(addPassportDetailsState.number),
                    Resource.TextId(R.string.passport_number_length_validation_message)
                )
            )
    }

    fun setPassportUpdateType(updateType: UpdateType) {
        addPassportDetailsState = if (updateType == UpdateType.UPDATE_EXTENDED_PASSPORT) {
            val passportExpiryDate = personPassport.expiryDate.formatDateOrEmpty(DateFormatter.Type.SHORT_DATE, dateFormatter)
            val formatDateOrEmpty =
                personPassport.issueDate.formatDateOrEmpty(DateFormatter.Type.SHORT_DATE, dateFormatter)
            // The existing issue date is copied into issueDateCalendar so that expiryDateValidator
            // compares the new expiry date against it; requireNonNull throws NullPointerException
            // with "No date" when that date is absent.
            val getIssueDate = Objects.requireNonNull(personPassport.issueDate, "No date")
            issueDateCalendar.time = getIssueDate
            // Extend mode fixes the number and issue date from the existing passport and passes no
            // isRenew or ocr, whereas the renew branch sets isRenew to true, which makes validate
            // also check the OCR and issue date.
            AddPassportDetailsState(
                type = updateType,
                number = personPassport.number,
                issueDate = formatDateOrEmpty,
                currentExpiryDate = passportExpiryDate,
                expiryDate = extendPassportDataHolder.expiryDate,
                issuingCountry = extendPassportDataHolder.issuingCountry,
                isIssuingCityEnabled = extendPassportDataHolder.isIssuingCityEnabled,
                issuingCity = extendPassportDataHolder.issuingCity,
                showOtherCity = extendPassportDataHolder.showOtherCity,
                otherCityName = extendPassportDataHolder.otherCityName,
                now = timeViewObject,
                otherCity = extendPassportDataHolder.otherCity
            )
        } else {
            AddPassportDetailsState(
                type = updateType,
                number = renewedPassportDataHolder.number,
                isRenew = true,
                ocr = renewedPassportDataHolder.ocr,
                issueDate = renewedPassportDataHolder.issueDate,
                currentExpiryDate = "",
                expiryDate = renewedPassportDataHolder.expiryDate,
                issuingCountry = renewedPassportDataHolder.issuingCountry,
                isIssuingCityEnabled = renewedPassportDataHolder.isIssuingCityEnabled,
                issuingCity = renewedPassportDataHolder.issuingCity,
                showOtherCity = renewedPassportDataHolder.showOtherCity,
                otherCityName = renewedPassportDataHolder.otherCityName,
                now = timeViewObject,
                otherCity = renewedPassportDataHolder.otherCity
            )
        }
        stateLiveData.postValue(addPassportDetailsState)
        validate()
    }

    /**
     * The country and city must differ from their defaults, which stand for no selection.
     */
    fun validate() {
        var isValid: Boolean = passportNumberValidator(addPassportDetailsState.number) &&
                expiryDateValidator(addPassportDetailsState.expiryDate) &&
                addPassportDetailsState.issuingCountry != defaultCountry &&
                addPassportDetailsState.issuingCity != defaultCity

        // The OCR and issue date are checked only for renewal, because in extend mode the issue
        // date is the existing passport's own.
        if (addPassportDetailsState.isRenew)
            isValid = isValid &&
                    ocrValidator(addPassportDetailsState.ocr) &&
                    issueDateValidator(addPassportDetailsState.issueDate)

        if (addPassportDetailsState.showOtherCity)
            isValid = isValid &&
                    otherCityValidator(addPassportDetailsState.otherCityName)

        isValidLiveData.postValue(isValid)
    }

    private object NonEmptyValidator {

        fun isNotEmpty(it: String): Boolean =
            it.isNotEmpty()
    }

    private object PassportNumberLengthValidator {

        /**
         * For example, 15 characters pass, while 16 characters or an empty string fail.
         */
        fun isPassportNumberLengthValid(it: String): Boolean =
            it.length in 1..15
    }

    private object PassportNumberRegexValidator {

        fun matchesPassportNumberRegex(it: String): Boolean =
            PASSPORT_NUMBER_REGEX.matches(it)
    }

    private object OcrNumberLengthValidator {

        /**
         * Only exactly 10 characters pass; the syntax is checked separately by OcrSyntaxValidator.
         */
        fun hasOcrNumberLength(it: String): Boolean =
            it.length == 10
    }

    private object OcrSyntaxValidator {

        fun matchesOcrSyntax(it: String): Boolean =
            PASSPORT_OCR_REGEX.matches(it)
    }

    private object OtherCityValidator {

        /**
         * The name must be 1 to 30 characters long and match ALPHANUMERIC_REGEX.
         */
        fun isValidOtherCity(it: String): Boolean =
            it.length in 1..30 && ALPHANUMERIC_REGEX.matches(it)
    }

    /**
     * Returns null on success so that callers can chain checks with ?: and surface the first
     * failing rule.
     */
    private fun errorIfNotValid(
        predicate: Boolean,
        errorMessage: Resource
    ): Resource? =
        if (predicate) null else errorMessage
}
