/*
 * Holds the form state for adding iqama details for a sponsoree as one immutable
 * NonIqamaWorkerData, which every setter replaces with a copy. Each setter updates that record,
 * posts the matching LiveData for the view and reruns validate, which posts whether the form is
 * complete to the enabled stream. Lookups start at injected default items that count as unset.
 * initialize must run before reviewDetails, goNext, watchPickMaritalStatus or pickMaritalStatus,
 * because it creates their lateinit LiveData. Marital statuses are fetched through GetLookup on
 * the first pick and then cached.
 */
package com.zalvotor.android.individual.gov.service.issue_iqama.add_details

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.LookupFilter
import com.zalvotor.android.data.model.LookupItem
import com.zalvotor.android.data.model.NonIqamaWorkerData
import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.lookup.usecase.GetLookup
import com.zalvotor.android.network.models.IssueIqamaPeriod
import com.zenrenex.common.ALPHANUMERIC_REGEX
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.AppPreferences

class AddIqamaDetailsViewModel(
        private val sponsoree: PersonDetails,
        private val getLookup: GetLookup,
        private val errorHandler: ErrorHandler,
        private val defaultCountry: LookupItem,
        private val defaultCity: LookupItem,
        private val otherCity: LookupItem?,
        private val defaultMaritalStatus: LookupItem,
        private val individualServices: List<IndividualService>,
        appPreferences: AppPreferences
) : BaseViewModel() {

    private val language = appPreferences.language
    /**
     * May be null; the init block then treats every name as empty.
     */
    private val names = sponsoree.splitName
    private val personLiveData = MutableLiveData<ViewState<Pair<String, NonIqamaWorkerData>>>()
    /**
     * Created only in initialize, so reading it before then throws
     * UninitializedPropertyAccessException; a second initialize swaps in new instances and leaves
     * earlier observers on the old ones.
     */
    private lateinit var goNextLiveData: MutableLiveData<AddIqamaDetailsViewObject>
    private lateinit var pickMaritalStatusLiveData : MutableLiveData<ViewState<List<LookupItem>>>
    /**
     * Cache of the last successful marital status lookup; it stays null until a load succeeds.
     */
    private var maritalStatusItems: List<LookupItem>? = null
    private val birthCountryLiveData = MutableLiveData<LookupItem>()
    private val passportIssuanceCountryLiveData = MutableLiveData<LookupItem>()
    private val passportIssuanceCityLiveData = MutableLiveData<PassportIssuanceCityViewObject>()
    private val maritalStatusLiveData = MutableLiveData<LookupItem>()
    private val isEnabledLiveData = MutableLiveData<Boolean>()
    /**
     * Kept apart from issueIqamaData because validate reads this field, not the copy in the
     * record; setIssueIqamaPeriod keeps both in step.
     */
    private var issueIqamaPeriod: String = ""
    private val otherCityErrorLiveData = MutableLiveData<Resource?>()
    private lateinit var issueIqamaData: NonIqamaWorkerData

    init {
        // Only the English value of each name is used, and a name field is editable exactly when
        // that value is missing; for example, an empty familyName gives isFamilyNameEnabled true.
        val firstName = names?.firstName?.valueEn ?: ""
        val fatherName = names?.fatherName?.valueEn ?: ""
        val grandFatherName = names?.grandFatherName?.valueEn ?: ""
        val familyName = names?.familyName?.valueEn ?: ""
        issueIqamaData = NonIqamaWorkerData(
                birthCountry = defaultCountry,
                passportIssuanceCountry = defaultCountry,
                passportIssuanceCity = defaultCity,
                passportIssuanceOtherCity = "",
                maritalStatus = defaultMaritalStatus,
                firstName = firstName,
                isFirstNameEnabled = firstName.isEmpty(),
                fatherName = fatherName,
                isFatherNameEnabled = fatherName.isEmpty(),
                grandFatherName = grandFatherName,
                isGrandfatherNameEnabled = grandFatherName.isEmpty(),
                familyName = familyName,
                isFamilyNameEnabled = familyName.isEmpty(),
                showOtherCity = false,
                issueIqamaPeriod = issueIqamaPeriod
        )
        // Runs before alphanumericValidator, declared further down, has been set; it is never
        // reached here because birthCountry starts equal to defaultCountry, so the first test
        // short-circuits and the form starts disabled.
        validate()
    }

    fun initialize() {
        goNextLiveData = MutableLiveData()
        pickMaritalStatusLiveData = MutableLiveData()
        // The view receives the sponsoree id value paired with the current record; every stream
        // uses postValue, so observers get the values asynchronously.
        personLiveData.postValue(ViewState.success(Pair(sponsoree.id.value, issueIqamaData)))
        birthCountryLiveData.postValue(issueIqamaData.birthCountry)
        passportIssuanceCountryLiveData.postValue(issueIqamaData.passportIssuanceCountry)
        passportIssuanceCityLiveData.postValue(PassportIssuanceCityViewObject(showOtherCity = false, countryId = issueIqamaData.passportIssuanceCountry.id, city = issueIqamaData.passportIssuanceCity, otherCity = otherCity))
        maritalStatusLiveData.postValue(issueIqamaData.maritalStatus)
    }

    private fun loadMaritalStatuses() {
        // Posts loading first, then success with the list or the ErrorHandler's mapping of the
        // failure; the cache is filled only on success, so a failed load is retried on the next
        // pick.
        pickMaritalStatusLiveData.postValue(ViewState.loading())
        execute {
            getLookup.execute(GetLookup.Input(LookupFilter.MARITAL_STATUS, language = language), onSuccess = { maritalStatuses ->
                pickMaritalStatusLiveData.postValue(ViewState.success(maritalStatuses))
                maritalStatusItems = maritalStatuses
            },
                    onError = { error ->
                        pickMaritalStatusLiveData.postValue(errorHandler(error))
                    }
            )
        }
    }

    fun reviewDetails() {
        // Sends the current record as it stands; it does not check validity itself.
        goNextLiveData.postValue(AddIqamaDetailsViewObject(sponsoree = sponsoree, issueIqamaData = issueIqamaData))
    }

    fun watch(): MutableLiveData<ViewState<Pair<String, NonIqamaWorkerData>>> = personLiveData

    fun watchBirthCountry() = birthCountryLiveData

    fun watchPassportIssuanceCountry() = passportIssuanceCountryLiveData

    fun watchPassportIssuanceCity() = passportIssuanceCityLiveData

    fun watchMaritalStatus() = maritalStatusLiveData

    fun watchIsEnabled() = isEnabledLiveData


    fun watchPickMaritalStatus() = pickMaritalStatusLiveData

    fun getOtherCityErrorLiveData() = otherCityErrorLiveData

    fun goNext() = goNextLiveData

    // Accepts 1 to 30 alphanumeric characters
    private val alphanumericValidator: (String) -> Boolean = { value ->
        value.length in 1..30 && ALPHANUMERIC_REGEX.matches(value)
    }

    fun setIssueIqamaPeriod(issueIqamaPeriod: IssueIqamaPeriod) {
        this.issueIqamaPeriod = issueIqamaPeriod.value
        this.issueIqamaData = this.issueIqamaData.copy(issueIqamaPeriod = issueIqamaPeriod.value)
        validate()
    }

    /**
     * Unlike the passport country, an unchanged value is still stored, posted and validated.
     */
    fun setCountryOfBirth(birthCountry: LookupItem) {
        issueIqamaData = issueIqamaData.copy(birthCountry = birthCountry)
        birthCountryLiveData.postValue(birthCountry)
        validate()
    }

    fun setPassportIssuanceCountry(passportIssuanceCountry: LookupItem) {
        // Picking the same country does nothing, so the chosen city survives; a new country resets
        // the city to defaultCity, which makes validate fail until a city is picked for it.
        if (passportIssuanceCountry != issueIqamaData.passportIssuanceCountry) {
            issueIqamaData = issueIqamaData.copy(passportIssuanceCountry = passportIssuanceCountry, passportIssuanceCity = defaultCity)
            passportIssuanceCountryLiveData.postValue(passportIssuanceCountry)
            passportIssuanceCityLiveData.postValue(PassportIssuanceCityViewObject(showOtherCity = false, countryId = issueIqamaData.passportIssuanceCountry.id, city = issueIqamaData.passportIssuanceCity, otherCity = otherCity))
            validate()
        }
    }

    fun setPassportIssuanceCity(passportIssuanceCity: LookupItem) {
        // showOtherCity becomes true only when the picked item equals otherCity by LookupItem
        // equality; with otherCity null it stays false.
        issueIqamaData = issueIqamaData.copy(passportIssuanceCity = passportIssuanceCity, showOtherCity = passportIssuanceCity == otherCity)
        passportIssuanceCityLiveData.postValue(PassportIssuanceCityViewObject(showOtherCity = issueIqamaData.showOtherCity, countryId = issueIqamaData.passportIssuanceCountry.id, city = passportIssuanceCity, otherCity = otherCity))
        validate()
    }

    fun setOtherCity(otherCity: String) {
        issueIqamaData = issueIqamaData.copy(passportIssuanceOtherCity = otherCity)
        // validate runs on every change, but an error is posted only for non-empty text: null when
        // valid, otherwise the validation message; a 31-character value fails on length alone.
        validate()
        if (otherCity.isNotEmpty()) {
            otherCityErrorLiveData.postValue(nullIfValid(alphanumericValidator(issueIqamaData.passportIssuanceOtherCity), Resource.TextId(R.string.passport_other_city_validation_message)))
        }
    }

    fun setMaritalStatus(maritalStatus: LookupItem) {
        issueIqamaData = issueIqamaData.copy(maritalStatus = maritalStatus)
        maritalStatusLiveData.postValue(maritalStatus)
        validate()
    }

    /**
     * Name setters accept any text; an empty string makes validate fail, whether or not the field
     * was enabled.
     */
    fun setFirstNameTranslated(firstNameTranslated: String) {
        issueIqamaData = issueIqamaData.copy(firstName = firstNameTranslated)
        validate()
    }

    fun setFatherNameTranslated(fatherNameTranslated: String) {
        issueIqamaData = issueIqamaData.copy(fatherName = fatherNameTranslated)
        validate()
    }

    fun setGrandfatherNameTranslated(grandfatherTranslated: String) {
        issueIqamaData = issueIqamaData.copy(grandFatherName = grandfatherTranslated)
        validate()
    }

    fun setFamilyNameTranslated(familyNameTranslated: String) {
        issueIqamaData = issueIqamaData.copy(familyName = familyNameTranslated)
        validate()
    }

    fun validate() {
        // Valid only when every lookup differs from its default, all four names are non-empty and,
        // when the other city is shown, its text passes the alphanumeric check.
        // A period is also required, unless the first service is VISA_FINAL_EXIT_ISSUE. first()
        // runs only while the period is empty, and then individualServices must not be empty or it
        // throws.
        var isValid = !(issueIqamaData.birthCountry == defaultCountry ||
                issueIqamaData.passportIssuanceCountry == defaultCountry ||
                issueIqamaData.passportIssuanceCity == defaultCity|| issueIqamaData.maritalStatus == defaultMaritalStatus||
                issueIqamaData.firstName.isEmpty() || issueIqamaData.fatherName.isEmpty() ||
                issueIqamaData.grandFatherName.isEmpty() || issueIqamaData.familyName.isEmpty() ||
                (issueIqamaData.showOtherCity && !alphanumericValidator(issueIqamaData.passportIssuanceOtherCity)) ||
                (issueIqamaPeriod.isEmpty() && individualServices.first() != IndividualService.VISA_FINAL_EXIT_ISSUE))
        // postValue is used, so a quick run of setter calls may deliver only the latest result to
        // observers.
        isEnabledLiveData.postValue(isValid)
    }

    fun pickMaritalStatus() {
        // Copied to a local so the when branch can smart-cast the mutable property to non-null.
        val maritalStatusItems = maritalStatusItems
        when {
            maritalStatusItems != null -> pickMaritalStatusLiveData.postValue(ViewState.success(data = maritalStatusItems))
            else -> loadMaritalStatuses()
        }
    }

    private fun nullIfValid(isValid: Boolean, error: Resource) = if (isValid) null else error
}
