/*
 * Loads the user first, then a delivery document or family-card pre-info, then the national
 * addresses that seed the delivery form. Each step starts the next from its success callback, so
 * addresses load last and can rely on the user and document already being set. Screen edits go
 * through selectAddress and the validate methods, which update both the view object and the
 * DeliveryDetails copy, then post field error resources and an overall validity flag. initialize
 * must run before watchDeliveryDetails or reviewDeliveryDetails, because the live data they use is
 * lateinit.
 */
package com.zalvotor.android.individual.gov.service.delivery.details

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.DeliveryDocument
import com.zalvotor.android.data.model.FamilyCardPreInfo
import com.zalvotor.android.data.model.NationalAddress
import com.zalvotor.android.data.model.UserDetailed
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.isValidMobileNumber
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.extensions.isEmailValid
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.model.ErrorMessage
import com.zenrenex.data.model.LocalizedValue

/**
 * A non-null selectedDocument wins over deliveryDocumentId. errorMessage is the text reported when
 * the address lookup returns nothing.
 */
class AddDeliveryDetailsViewModel(
    private val getUser: AsyncUseCase<Boolean, UserDetailed>,
    private val getNationalAddresses: AsyncUseCase<Unit, List<NationalAddress>>,
    private val getDeliveryDocumentById: AsyncUseCase<String, DeliveryDocument>,
    private val getFamilyCardDeliveryPreInfo: AsyncUseCase<Unit, FamilyCardPreInfo>,
    private val errorHandler: ErrorHandler,
    private val personId: String,
    private val deliveryDocumentId: String?,
    private val selectedDocument: DeliveryDocument?,
    private val errorMessage: LocalizedValue
) : BaseViewModel() {

    private val viewState: MutableLiveData<ViewState<DeliveryDetailsViewObject>> =
        MutableLiveData()

    /**
     * Created only by initialize, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var deliveryDetailsLiveData: MutableLiveData<DeliveryDetails>
    val validationLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Holds a string resource id for the error message, or null when the number is valid.
     */
    private val phoneNumberValid: MutableLiveData<Int?> = MutableLiveData()
    fun watchIsPhoneNumberValid() = phoneNumberValid

    private val emailAddressValid: MutableLiveData<Int?> = MutableLiveData()
    fun watchIsEmailAddressValid() = emailAddressValid

    /**
     * Keeps the same order as the list sent to the view, so an index chosen on screen maps to the
     * same entry here.
     */
    private val nationalAddresses = ArrayList<NationalAddress>()

    /**
     * These three are first assigned in the address success callback, so calling selectAddress or
     * a validate method before that point throws.
     */
    private lateinit var user: UserDetailed
    private lateinit var deliveryDetails: DeliveryDetails
    private lateinit var deliveryDetailsViewObject: DeliveryDetailsViewObject
    private var deliveryDocument: DeliveryDocument? = null
    private var familyCardPreInfo: FamilyCardPreInfo? = null

    /**
     * Loading starts at construction, so observers first see the loading state.
     */
    init {
        load()
    }

    fun watch(): MutableLiveData<ViewState<DeliveryDetailsViewObject>> {
        return viewState
    }

    fun watchDeliveryDetails(): MutableLiveData<DeliveryDetails> {
        return deliveryDetailsLiveData
    }

    fun initialize() {
        deliveryDetailsLiveData = MutableLiveData()
    }

    fun load() {
        viewState.postValue(ViewState.loading())
        execute {
            getUser.execute(false,
                { user ->
                    this@AddDeliveryDetailsViewModel.user = user
                    // Precedence: a passed-in document is used as is, a non-empty id is fetched,
                    // and an id of null or "" falls back to family-card pre-info.
                    if (selectedDocument != null) {
                        deliveryDocument = selectedDocument
                        loadNationalAddresses()
                    } else {
                        val documentId = deliveryDocumentId
                        if (documentId.isNullOrEmpty()) {
                            loadFamilyCardPreInfo()
                        } else {
                            loadDeliveryDocument(documentId)
                        }
                    }
                },
                {
                    // The second callback covers an empty user result, which is shown as the empty
                    // state rather than an error.
                    viewState.postValue(ViewState.empty())
                },
                { error ->
                    viewState.postValue(errorHandler(error))
                }
            )
        }
    }

    /**
     * Reached from load's success path. An empty result shows a not-found error and stops the
     * chain, so addresses are never loaded.
     */
    suspend fun loadDeliveryDocument(deliveryDocumentId: String) {
        getDeliveryDocumentById.execute(
            deliveryDocumentId,
            { deliveryDocument ->
                this.deliveryDocument = deliveryDocument
                loadNationalAddresses()
            },
            {
                viewState.postValue(
                    ViewState.error(
                        Resource.Default,
                        Resource.TextId(R.string.delivery_document_not_found),
                        0
                    )
                )
            },
            { error ->
                viewState.postValue(errorHandler(error))
            }
        )
    }

    /**
     * An empty result reuses the same not-found text as the document path.
     */
    suspend fun loadFamilyCardPreInfo() {
        getFamilyCardDeliveryPreInfo.execute(
            Unit,
            { familyCardPreInfo ->
                this.familyCardPreInfo = familyCardPreInfo
                loadNationalAddresses()
            },
            {
                viewState.postValue(
                    ViewState.error(
                        Resource.Default,
                        Resource.TextId(R.string.delivery_document_not_found),
                        0
                    )
                )
            },
            { error ->
                viewState.postValue(errorHandler(error))
            }
        )
    }

    suspend fun loadNationalAddresses() {
        getNationalAddresses.execute(
            Unit,
            { addresses ->
                nationalAddresses.clear()
                nationalAddresses.addAll(addresses)
                // The first address is the default. Its index 0 matches the selectedAddressIndex
                // given to the view object below.
                deliveryDetails = DeliveryDetails(
                    addresses[0].id,
                    addresses[0],
                    "",
                    deliveryDocument,
                    user.mobileNumber ?: "",
                    user.email ?: "",
                    personId,
                    familyCardPreInfo,
                    user
                )
                deliveryDetailsViewObject = DeliveryDetailsViewObject(
                    addresses,
                    0,
                    user.mobileNumber ?: "",
                    user.email ?: ""
                )
                viewState.postValue(ViewState.success(deliveryDetailsViewObject))
                // Runs after success is posted, so field errors reflect the stored contact data.
                // These calls also write the same values back into both state objects.
                validatePhoneNumber(user.mobileNumber ?: "")
                validateEmailAddress(user.email ?: "")
            },
            {
                // No national address on record is reported as a conflict
                viewState.postValue(errorHandler(ErrorMessage(409, errorMessage)))
            },
            { error ->
                viewState.postValue(errorHandler(error))
            }
        )
    }

    /**
     * Builds a new DeliveryDetails from the arguments instead of the stored copy, so the phone
     * number and email passed here take effect. addressIndex must be within nationalAddresses.
     */
    fun reviewDeliveryDetails(addressIndex: Int, phoneNumber: String, email: String) {
        if (nationalAddresses.isNotEmpty()) {
            val address = nationalAddresses[addressIndex]
            deliveryDetailsLiveData.postValue(
                DeliveryDetails(
                    address.id,
                    address,
                    "",
                    deliveryDocument,
                    phoneNumber,
                    email,
                    personId,
                    familyCardPreInfo,
                    user
                )
            )
        }
    }

    /**
     * Keeps the view's index and the stored address id in step. An index outside the list throws.
     */
    fun selectAddress(index: Int) {
        deliveryDetailsViewObject = deliveryDetailsViewObject.copy(selectedAddressIndex = index)
        deliveryDetails = deliveryDetails.copy(nationalAddressId = nationalAddresses[index].id)
    }

    /**
     * Posts true only when both checks pass. For example, a valid number with an invalid email
     * posts false.
     */
    fun validate() {
        validationLiveData.postValue(
            deliveryDetails.phoneNumber.isValidMobileNumber()
                    && isEmailValid(deliveryDetails.email)
        )
    }

    /**
     * Posting null clears any error shown on the phone field.
     */
    fun validatePhoneNumber(phoneNumber: String) {
        if (phoneNumber.isValidMobileNumber()) {
            phoneNumberValid.postValue(null)
        } else {
            phoneNumberValid.postValue(R.string.phone_number_validation_error_message)
        }
        deliveryDetailsViewObject = deliveryDetailsViewObject.copy(phoneNumber = phoneNumber)
        deliveryDetails = deliveryDetails.copy(phoneNumber = phoneNumber)
        validate()
    }

    fun validateEmailAddress(emailAddress: String) {
        // An empty email shows no field error. validate still judges it by isEmailValid alone, so
        // the field and the overall flag can disagree.
        if (!isEmailValid(emailAddress) && emailAddress.isNotEmpty()) {
            emailAddressValid.postValue(R.string.new_email_address_validation_error)
        } else {
            emailAddressValid.postValue(null)
        }
        // The stored copies are updated whether or not the value is valid, so validate checks what
        // the user last typed.
        deliveryDetailsViewObject = deliveryDetailsViewObject.copy(email = emailAddress)
        deliveryDetails = deliveryDetails.copy(email = emailAddress)
        validate()
    }
}
