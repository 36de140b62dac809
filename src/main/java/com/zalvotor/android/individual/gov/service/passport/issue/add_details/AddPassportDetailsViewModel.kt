/*
 * Drives the passport-issue details form. On creation it fetches the detailed user and seeds the
 * email from it. It then fetches the passport beneficiary and loads national addresses into the
 * view state only if the beneficiary has a photo and the user is a citizen. Each input (address
 * choice, phone, email) replaces the IssuePassportData snapshot with a modified copy and reruns
 * validate, which posts whether the form can proceed. The chained loads share the lateinit
 * userDetailed and passportBeneficiary, so these are read only inside callbacks that run after
 * their fetches succeed.
 */
package com.zalvotor.android.individual.gov.service.passport.issue.add_details

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.Beneficiary
import com.zalvotor.android.data.model.IssuePassportData
import com.zalvotor.android.data.model.NationalAddress
import com.zalvotor.android.data.model.UserDetailed
import com.zalvotor.android.data.model.UserType
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.isValidMobileNumber
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.extensions.isEmailValid
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.ViewState

class AddPassportDetailsViewModel(
    private val getUserDetailed: AsyncUseCase<Boolean, UserDetailed>,
    private val getNationalAddresses: AsyncUseCase<Unit, List<NationalAddress>>,
    private val getPassportBeneficiary: AsyncUseCase<Unit, Beneficiary>,
    private val errorHandler: ErrorHandler
) : BaseViewModel() {

    private val viewState: MutableLiveData<ViewState<IssuePassportDetailsViewObject>> =
        MutableLiveData()

    private val nationalAddresses: MutableList<NationalAddress> = mutableListOf()
    private val phoneNumberValidation: MutableLiveData<Resource> = MutableLiveData()
    private val emailAddressValidation: MutableLiveData<Resource> = MutableLiveData()

    private lateinit var addPassportPeriodLiveData: MutableLiveData<IssuePassportData>
    private lateinit var userDetailed: UserDetailed
    private lateinit var passportBeneficiary: Beneficiary
    private val isEnabled: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Stays -1 until setDeliveryAddress stores the chosen index; it is readable outside but
     * written only here.
     */
    var checkedAddressButtonId = -1
        private set
    var checkedEmailButtonId = -1
        private set
    /**
     * Every text field starts empty, so validate reports false until an address, a valid mobile
     * number and a valid email are all stored.
     */
    private var issuePassportData =
        IssuePassportData("", "", "", "", null, "", "")

    /**
     * initialize must run first because addPassportPeriodLiveData is lateinit; the trailing
     * validate posts the disabled state for the blank snapshot.
     */
    init {
        initialize()
        load()
        validate()
    }

    private fun loadPassportBeneficiary() {
        execute {
            getPassportBeneficiary.execute(Unit, { beneficiary ->
                passportBeneficiary = beneficiary
                // The photo check comes before the citizenship check, and either failure posts a
                // 409 error so addresses are never loaded. userDetailed is already set because
                // this callback is reached only from load's success path.
                if (passportBeneficiary.photoId.isNullOrEmpty()) {
                    showErrorMessage(R.string.passport_user_photo_not_exist_message)
                } else if (userDetailed.type != UserType.CITIZEN) {
                    showErrorMessage(R.string.passport_user_not_citizen_message)
                } else {
                    loadNationalAddresses()
                }
            }, onError = {
                viewState.postValue(errorHandler.invoke(it))

            })
        }
    }

    fun addPassportPeriod() {
        addPassportPeriodLiveData.postValue(issuePassportData)
    }

    private fun showErrorMessage(
        errorMessageId: Int
    ) {
        viewState.postValue(
            ViewState.error(
                Resource.TextId(R.string.cannot_proceed),
                Resource.TextId(errorMessageId),
                409
            )
        )
    }

    /**
     * Suspending because it is called from inside the execute block started for the beneficiary
     * fetch.
     */
    private suspend fun loadNationalAddresses() {
        viewState.postValue(ViewState.loading())

        getNationalAddresses.execute(
            Unit,
            {
                // Clearing before adding keeps the stored list identical to the one sent to the
                // view, so indices chosen on screen line up with setDeliveryAddress.
                nationalAddresses.run {
                    clear()
                    addAll(it)
                }
                viewState.postValue(
                    ViewState.success(
                        IssuePassportDetailsViewObject(
                            it,
                            "",
                            userDetailed.mobileNumber ?: "",
                            userDetailed.email ?: "",
                            userDetailed.isAdult
                        )
                    )
                )
            }, {
                // This second callback is shown as the user having no registered address, posted
                // as a 409 error rather than through errorHandler.
                showErrorMessage(R.string.passport_no_registered_address_message)
            }, { errorMessage ->
                viewState.postValue(errorHandler.invoke(errorMessage))
            })
    }

    fun initialize() {
        addPassportPeriodLiveData = MutableLiveData()
    }

    fun load() {
        execute {
            getUserDetailed.execute(false, {
                userDetailed = it
                // Use the user's email as the default email
                validateEmailAddress(userDetailed.email ?: "", checkedEmailButtonId)
                loadPassportBeneficiary()
            }, onError = {
                viewState.postValue(errorHandler.invoke(it))
            })
        }
    }

    /**
     * addressIndex must be a valid position in nationalAddresses, or the lookup throws. For
     * example, index 0 takes the first address, whose id becomes deliveryAddressId and whose city
     * becomes branchName.
     */
    fun setDeliveryAddress(addressIndex: Int) {
        checkedAddressButtonId = addressIndex
        val selectedAddress = nationalAddresses[addressIndex]
        issuePassportData = issuePassportData.copy(
            deliveryAddressId = selectedAddress.id,
            address = nationalAddresses[addressIndex],
            branchName = selectedAddress.city
        )
        validate()
    }

    fun validate() {
        // All three conditions must hold. An empty deliveryAddressId, the blank mobileNumber
        // stored after a bad phone entry, or an invalid email each keeps the form disabled.
        val isAddPassportDetailsValid = issuePassportData.deliveryAddressId.isNotEmpty()
                && issuePassportData.mobileNumber.isValidMobileNumber()
                && isEmailValid(issuePassportData.email)
        isEnabled.postValue(isAddPassportDetailsValid)
    }

    fun validateEmailAddress(emailAddress: String, checkedEmailButtonId: Int) {
        this.checkedEmailButtonId = checkedEmailButtonId
        // An empty address clears the inline error, yet validate still rejects it unless
        // isEmailValid accepts an empty string. The address is stored even when invalid.
        if (!isEmailValid(emailAddress) && emailAddress.isNotEmpty()) {
            emailAddressValidation.postValue(Resource.TextId(R.string.new_email_address_validation_error))
        } else {
            emailAddressValidation.postValue(null)
        }
        issuePassportData = issuePassportData.copy(email = emailAddress)
        validate()
    }

    fun validatePhoneNumber(phoneNumber: String) {
        // A rejected number stores an empty mobileNumber, so a previously valid number is dropped
        // and the form becomes disabled again.
        if (phoneNumber.isValidMobileNumber()) {
            phoneNumberValidation.postValue(null)
            issuePassportData = issuePassportData.copy(mobileNumber = phoneNumber)
        } else {
            phoneNumberValidation.postValue(Resource.TextId(R.string.phone_number_validation_error_message))
            issuePassportData = issuePassportData.copy(mobileNumber = "")
        }
        validate()
    }

    fun watch() = viewState

    fun watchAddPassportPeriod() = addPassportPeriodLiveData

    fun watchIsEmailAddressValid() = emailAddressValidation

    fun watchIsEnabled() = isEnabled

    fun watchIsPhoneNumberValid() = phoneNumberValidation

    /**
     * formattedAddress is always passed as an empty string by loadNationalAddresses.
     */
    data class IssuePassportDetailsViewObject(
        val addresses: List<NationalAddress>,
        val formattedAddress: String = "",
        val phoneNumber: String,
        val email: String,
        val isAdult: Boolean
    )
}
