/*
 * Holds the passport renewal data while the user picks an issuance city and branch, and exposes
 * the chosen city, the chosen branch and whether the next step is enabled as LiveData. Each setter
 * replaces renewPassportData with a copy holding the new choice, posts the matching values and
 * then calls validate to refresh the enabled flag. initialize must run before reviewDetails or
 * goNext, because it creates goNextLiveData; calling it again swaps in a new LiveData, so
 * observers of the old one get nothing more.
 */
package com.zalvotor.android.individual.gov.service.passport.renew.select_branch

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.LookupItem
import com.zalvotor.android.data.model.RenewPassportData
import com.zenrenex.common.presentation.BaseViewModel

class RenewPassportSelectBranchViewModel(
    private var renewPassportData: RenewPassportData,
    private val defaultCity: LookupItem,
    private val defaultBranch: LookupItem
) : BaseViewModel() {

    private val cityLiveData: MutableLiveData<LookupItem> = MutableLiveData()
    private val enabledLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Assigned only in initialize; reading it earlier through reviewDetails or goNext throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var goNextLiveData: MutableLiveData<RenewPassportData>

    private val branchLiveData: MutableLiveData<PassportIssuanceBranchViewObject> = MutableLiveData()

    init {
        // Runs at construction, so the enabled flag already reflects the initial data before
        // initialize is called.
        validate()
    }

    fun initialize() {
        goNextLiveData = MutableLiveData()
        cityLiveData.postValue(renewPassportData.newPassportIssuanceCity)
        branchLiveData.postValue(
            PassportIssuanceBranchViewObject(
                cityId = renewPassportData.newPassportIssuanceCity.id,
                branch = renewPassportData.newPassportIssuanceBranch
            )
        )
    }

    /**
     * Posts the data as last changed by the setters, so the next screen gets the current city and
     * branch.
     */
    fun reviewDetails() = goNextLiveData.postValue(renewPassportData)

    fun watchIsEnabled() = enabledLiveData

    fun goNext() = goNextLiveData

    fun watchPassportIssuanceCity() = cityLiveData

    fun watchPassportIssuancebranch() = branchLiveData

    fun setPassportBranch(branch: LookupItem) {
        // Only the branch changes here; the city stays as it was.
        renewPassportData = renewPassportData.copy(
            newPassportIssuanceBranch = branch
        )

        branchLiveData.postValue(
            PassportIssuanceBranchViewObject(
                cityId = renewPassportData.newPassportIssuanceCity.id,
                branch = branch
            )
        )
        validate()
    }

    fun setPassportCity(city: LookupItem) {

        // Choosing the same city again is ignored and keeps the branch; a new city resets the
        // branch to defaultBranch, which validate counts as not selected, so the next step is
        // disabled until a branch is picked.
        if (city != renewPassportData.newPassportIssuanceCity) {
            renewPassportData = renewPassportData.copy(
                newPassportIssuanceCity = city,
                newPassportIssuanceBranch = defaultBranch
            )

            cityLiveData.postValue(city)

            branchLiveData.postValue(
                PassportIssuanceBranchViewObject(
                    cityId = renewPassportData.newPassportIssuanceCity.id,
                    branch = renewPassportData.newPassportIssuanceBranch
                )
            )
            validate()
        }
    }

    fun validate() {
        // Enabled only when the stored branch equals neither defaultCity nor defaultBranch, for
        // example false right after a city change.
        val isBranchSelected = renewPassportData.newPassportIssuanceBranch != defaultCity
                && renewPassportData.newPassportIssuanceBranch != defaultBranch
        enabledLiveData.postValue(isBranchSelected)
    }
}
