/*
 * Holds the state of a prisoner-search form. Each selection from the view is copied into the
 * immutable PrisonerData, mirrored to LiveData for display, and followed by validate, which
 * toggles the search button. initialize must run before any other public method, because it
 * creates the lateinit LiveData that the handlers post to. Marital-status options are fetched on
 * demand through GetLookup, filtered by the chosen gender, while number-of-cases options come from
 * the injected list. A search turns the form into FurijatCasesInput and posts loading, success,
 * empty or error states to goNextLiveData.
 */
package com.zalvotor.android.individual.my_services.furijat.help_prisoner

import androidx.lifecycle.MutableLiveData

import com.zalvotor.android.data.model.FurijatCasesSummaryModel
import com.zalvotor.android.data.model.FurijatDonationType
import com.zalvotor.android.data.model.FurijatNumberOfCases
import com.zalvotor.android.data.model.LookupFilter
import com.zalvotor.android.data.model.LookupItem
import com.zalvotor.android.data.model.PrisonerData
import com.zalvotor.android.individual.lookup.usecase.GetLookup
import com.zalvotor.android.individual.my_services.furijat.usecases.FurijatCasesInput
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.model.Gender

class HelpPrisonerViewModel(
    private val getLookup: GetLookup,
    private val getFurijatCases: AsyncUseCase<FurijatCasesInput, List<FurijatCasesSummaryModel>>,
    private val errorHandler: ErrorHandler,
    private val numberOfCasesItems: List<LookupItem>,
    appPreferences: AppPreferences
) :
    BaseViewModel() {

    /**
     * These lateinit fields are created only in initialize, so reading or posting to them earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var goNextLiveData: MutableLiveData<ViewState<List<FurijatCasesSummaryModel>>>
    lateinit var pickMaritalStatusLiveData: MutableLiveData<ViewState<List<LookupItem>>>
    lateinit var pickNumberOfCasesLiveData: MutableLiveData<ViewState<List<LookupItem>>>
    val prisonDistrictLiveData = MutableLiveData<LookupItem>()
    val nationalityLiveData = MutableLiveData<LookupItem>()
    val maritalStatusLiveData = MutableLiveData<LookupItem>()
    val numberOfCasesLiveData = MutableLiveData<LookupItem>()
    lateinit var isSearchBtnEnabledLiveData: MutableLiveData<Boolean>
    lateinit var isMaritalStatusHidden: MutableLiveData<Boolean>

    private val language = appPreferences.language
    /**
     * Blank placeholder used for unchosen lookups; validate treats a district equal to this item
     * as not chosen.
     */
    private val emptyItem =
        LookupItem(
            name = ""
        )
    /**
     * initialize re-posts this object's values rather than resetting it, so earlier selections are
     * shown again.
     */
    var prisonerData =
        PrisonerData(
            Gender.UNSPECIFIED,
            FurijatDonationType.UNSPECIFIED,
            emptyItem,
            emptyItem,
            emptyItem,
            com.zalvotor.android.data.model.FurijatNumberOfCases.UNSPECIFIED
        )
    /**
     * The two checkboxes are tracked separately and combined into a single Gender in
     * onGenderSelected.
     */
    private var isMaleSelected = false
    private var isFemaleSelected = false

    private fun loadMaritalStatuses() {
        pickMaritalStatusLiveData.postValue(ViewState.loading())
        execute {
            // BOTH and UNSPECIFIED give a null filter, so the lookup is not narrowed by gender;
            // otherwise the enum name, such as FEMALE, is passed.
            val filter =
                if (prisonerData.gender == Gender.UNSPECIFIED || prisonerData.gender == Gender.BOTH) null else prisonerData.gender.name
            val input = GetLookup.Input(
                LookupFilter.FURIJAT_MARITAL_STATUS,
                filter,
                language = language
            )
            getLookup.execute(
                input,
                { pickMaritalStatusLiveData.postValue(ViewState.success(it)) },
                onError = { pickMaritalStatusLiveData.postValue(errorHandler.invoke(it)) }
            )
        }
    }

    /**
     * Only a single concrete gender becomes a filter; BOTH and UNSPECIFIED map to null.
     */
    private fun genderFilter(gender: Gender): String? =
        when (gender) {
            Gender.MALE,
            Gender.FEMALE -> gender.name
            else -> null
        }

    /**
     * A blank id becomes null, so an unchosen marital status sends no value to the search.
     */
    private fun maritalStatusFilter(maritalStatus: LookupItem) =
        if (maritalStatus.id.isNotEmpty()) maritalStatus.id else null

    private fun nationalityFilter(nationality: String) =
        if (nationality.isNotEmpty()) nationality else null

    private fun searchCases(input: FurijatCasesInput) {
        goNextLiveData.postValue(ViewState.loading())
        execute {
            // The second callback handles a result with no cases, and errors are turned into a
            // ViewState by errorHandler.
            getFurijatCases.execute(
                input,
                { goNextLiveData.postValue(ViewState.success(it)) },
                // no cases found
                { goNextLiveData.postValue(ViewState.empty()) },
                onError = { goNextLiveData.postValue(errorHandler.invoke(it)) }
            )
        }
    }

    fun initialize() {
        isSearchBtnEnabledLiveData = MutableLiveData()
        goNextLiveData = MutableLiveData()
        pickMaritalStatusLiveData = MutableLiveData()
        pickNumberOfCasesLiveData = MutableLiveData()
        isMaritalStatusHidden = MutableLiveData()
        prisonDistrictLiveData.postValue(prisonerData.prisonDistrict)
        nationalityLiveData.postValue(prisonerData.nationality)
        maritalStatusLiveData.postValue(prisonerData.maritalStatus)
        // first throws NoSuchElementException if no injected item has an id equal to the stored
        // enum's name.
        numberOfCasesLiveData.postValue(
            if (prisonerData.numberOfCases == FurijatNumberOfCases.UNSPECIFIED) emptyItem else numberOfCasesItems.first { it.id == prisonerData.numberOfCases.name }
        )
        // The field starts hidden because no gender is selected yet.
        isMaritalStatusHidden.postValue(true)
        validate()
    }

    fun onDonationSelected(donationType: FurijatDonationType) {
        prisonerData = prisonerData.copy(donationType = donationType)
        validate()
    }

    /**
     * Trace: checking male gives MALE and shows marital status; checking female as well gives BOTH
     * and hides it; unchecking male then gives FEMALE and shows it again.
     */
    fun onGenderSelected(gender: Gender, isSelected: Boolean) {
        if (gender == Gender.MALE) isMaleSelected = isSelected else isFemaleSelected = isSelected
        val isBoth = isMaleSelected && isFemaleSelected
        val isUnspecified = !isMaleSelected && !isFemaleSelected
        isMaritalStatusHidden.postValue(isBoth || isUnspecified)
        val genderNew = when {
            isBoth -> Gender.BOTH
            isUnspecified -> Gender.UNSPECIFIED
            // Reached only when exactly one box is checked, so an unchecked male means female is
            // the one selected.
            !isMaleSelected -> if (isFemaleSelected) Gender.FEMALE else Gender.UNSPECIFIED
            else -> Gender.MALE
        }
        // The marital status is cleared on every gender change, because its options are looked up
        // by gender.
        prisonerData = prisonerData.copy(gender = genderNew, maritalStatus = emptyItem)
        maritalStatusLiveData.postValue(prisonerData.maritalStatus)
        validate()
    }

    fun onMaritalStatusSelected(maritalStatus: LookupItem) {
        prisonerData = prisonerData.copy(maritalStatus = maritalStatus)
        maritalStatusLiveData.postValue(maritalStatus)
        validate()
    }

    fun onNationalitySelected(nationality: LookupItem) {
        prisonerData = prisonerData.copy(nationality = nationality)
        nationalityLiveData.postValue(nationality)
        validate()
    }

    fun onNumberOfCasesSelected(numberOfCases: LookupItem) {
        prisonerData = prisonerData.copy(
            numberOfCases = FurijatNumberOfCases.valueOf(numberOfCases.id)
        )
        numberOfCasesLiveData.postValue(numberOfCases)
        validate()
    }

    fun onPickMaritalStatus() {
        loadMaritalStatuses()
    }

    fun onPickNumberOfCases() {
        // The list is fixed, so it is posted directly as success with no loading state.
        pickNumberOfCasesLiveData.postValue(ViewState.success(numberOfCasesItems))
    }

    fun onPrisonDistrictSelected(prisonDistrict: LookupItem) {
        prisonerData = prisonerData.copy(prisonDistrict = prisonDistrict)
        prisonDistrictLiveData.postValue(prisonDistrict)
        validate()
    }

    /**
     * The method does not validate the form itself and relies on the button being enabled only
     * after validate passes; number of cases and donation type are sent as enum names.
     */
    fun onSearchPrisonerBtnClick() {
        searchCases(
            FurijatCasesInput(
                prisonerData.prisonDistrict.id,
                nationalityFilter(prisonerData.nationality.id),
                genderFilter(prisonerData.gender),
                maritalStatusFilter(prisonerData.maritalStatus),
                prisonerData.numberOfCases.name,
                prisonerData.donationType.name
            )
        )
    }

    /**
     * Only district, number of cases and donation type are required; nationality, gender and
     * marital status may stay blank.
     */
    fun validate() {
        val isFormValid = prisonerData.prisonDistrict != emptyItem &&
                prisonerData.numberOfCases != FurijatNumberOfCases.UNSPECIFIED &&
                prisonerData.donationType != FurijatDonationType.UNSPECIFIED
        isSearchBtnEnabledLiveData.postValue(isFormValid)
    }
}
