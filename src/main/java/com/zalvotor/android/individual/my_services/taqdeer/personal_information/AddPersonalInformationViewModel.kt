/*
 * Holds a draft of personal details for a Taqdeer service request and decides when the user may go
 * on. Each setter replaces the draft with an updated copy, posts any address change, then reruns
 * validate, which posts whether region, city, address, a valid phone and, where needed, a medical
 * attachment are all present. Eligibility compares the applicant's date of birth with a configured
 * age threshold and checks the first selected service. Working out eligibility also writes the age
 * back into the shared beneficiary object. initialize must run before reviewDetails, because it
 * creates goNextLiveData.
 */
package com.zalvotor.android.individual.my_services.taqdeer.personal_information

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.AddAuthorizedPersonViewObject
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.LookupItem
import com.zalvotor.android.data.repository.ConfigurationRepository
import com.zalvotor.android.individual.isAgeLessThan
import com.zalvotor.android.individual.isValidMobileNumber
import com.zalvotor.android.individual.common.picker.launcher.PickerLauncher
import com.zalvotor.android.individual.common.picker.result.FileTypeInfo
import com.zalvotor.android.individual.common.picker.viewmodel.AttachmentResult
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.view.renderer.ViewState

/**
 * individualService must not be empty, since isEligibleForTaqdeer reads index 0 on every validate.
 */
class AddPersonalInformationViewModel(private val beneficiaryViewObject: AddAuthorizedPersonViewObject, private val individualService: List<IndividualService>,
                                      configurationRepository: ConfigurationRepository) :
    BaseViewModel() {

    val regionLiveData: MutableLiveData<LookupItem> = MutableLiveData()
    val cityLiveData: MutableLiveData<AddressDetailsViewObject> = MutableLiveData()
    val isEnabledLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val isPhoneNumberValidLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val showMedicalAttachmentLiveData: MutableLiveData<Boolean> = MutableLiveData()
    var mobileNumberLiveData: MutableLiveData<String> = MutableLiveData(beneficiaryViewObject.mobileNumber)
    /**
     * Created only in initialize, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var goNextLiveData: MutableLiveData<PersonalInformationViewObject>
    lateinit var pickerBottomSheetLiveData: MutableLiveData<ViewState<List<PickerLauncher>>>

    private val taqdeerAgeThreshold = configurationRepository.taqdeerAgeThreshold
    /**
     * Stands for "nothing chosen"; validate compares region and city against it with != to block
     * proceeding.
     */
    private val emptyLookupItem = LookupItem(name = "")
    /**
     * The draft starts with no file, zero size, no region or city and no address, but with the
     * beneficiary's mobile number.
     */
    private var personalInformation =
        PersonalInformationViewObject(
            "", FileTypeInfo("", ""),
            0.0,
            emptyLookupItem,
            emptyLookupItem,
            "", beneficiaryViewObject.mobileNumber, beneficiaryViewObject
        )

    /**
     * The pair's first value is the eligibility flag and its second is the age as an Int. Because
     * data class copy is shallow, updateAge changes the beneficiary object shared by every draft,
     * so each validate refreshes the age.
     */
    private fun isEligibleForTaqdeer(): Boolean {
        val validateAgeResult = isAgeLessThan(referenceAge = taqdeerAgeThreshold, dateOfBirth = beneficiaryViewObject.authorizedPersonDateOfBirth)
        personalInformation.apply {
            updateAge(validateAgeResult.second)
        }
        //******Note that it's applicant who is elderly and not a guardian
        return validateAgeResult.first && individualService[0] == IndividualService.TAQDEER
    }

    private fun updateMedicalAttachmentVisibility() {
        showMedicalAttachmentLiveData.postValue(isEligibleForTaqdeer())
    }

    /**
     * Runs after the property initializers above, so the draft and threshold already exist. Both
     * validate and the attachment visibility run an age check.
     */
    init {
        validate()
        updateMedicalAttachmentVisibility()
    }

    /**
     * Fresh LiveData instances hold no value, so new observers do not get an earlier navigation or
     * picker result again.
     */
    fun initialize() {
        goNextLiveData = MutableLiveData()
        pickerBottomSheetLiveData = MutableLiveData()
        regionLiveData.postValue(personalInformation.region)
        mobileNumberLiveData.postValue(personalInformation.phone)
        cityLiveData.postValue(AddressDetailsViewObject(personalInformation.region.id, personalInformation.city))
    }

    fun reviewDetails() {
        goNextLiveData.postValue(personalInformation)
    }

    fun setAddress(address: String) {
        personalInformation = personalInformation.copy(address = address)
        validate()
    }

    fun setAttachmentResult(attachmentResult: AttachmentResult) {
        personalInformation = personalInformation.copy(
            filePath = attachmentResult.filePath,
            fileTypeInfo = attachmentResult.fileTypeInfo,
            fileSize = attachmentResult.fileSize
        )
        validate()
    }

    fun setCity(city: LookupItem) {
        personalInformation = personalInformation.copy(city = city)
        cityLiveData.postValue(AddressDetailsViewObject(personalInformation.region.id, city))
        validate()
    }

    /**
     * Picking the same region does nothing. A new region clears the city, since the old city
     * belongs to the old region. This disables proceeding until a city is chosen.
     */
    fun setRegion(region: LookupItem) {
        if (region != personalInformation.region) {
            personalInformation = personalInformation.copy(region = region, city = emptyLookupItem)
            regionLiveData.postValue(region)
            cityLiveData.postValue(AddressDetailsViewObject(region.id, emptyLookupItem))
            validate()
        }
    }

    /**
     * Example: an eligible applicant with an empty filePath gets isMedicalOk false, so enabled is
     * false even when every other field is filled.
     */
    fun validate() {
        val isMedicalOk = !isEligibleForTaqdeer() or (personalInformation.filePath.isNotEmpty())
        val enabled = (personalInformation.region != emptyLookupItem) &&
                (personalInformation.city != emptyLookupItem) &&
                (personalInformation.address.isNotEmpty()) &&
                personalInformation.phone.isValidMobileNumber() && (isMedicalOk)
        isEnabledLiveData.postValue(enabled)
    }

    /**
     * Empty input shows no error, but validate still checks phone.isValidMobileNumber(). Invalid
     * input clears the stored phone, so an earlier valid number is not kept.
     */
    fun validatePhoneNumber(phoneNumber: String) {
        if (phoneNumber.isValidMobileNumber() || phoneNumber.isEmpty()) {
            isPhoneNumberValidLiveData.postValue(true)
            personalInformation = personalInformation.copy(phone = phoneNumber)
        } else {
            isPhoneNumberValidLiveData.postValue(false)
            personalInformation = personalInformation.copy(phone = "")
        }
        validate()
    }
}
