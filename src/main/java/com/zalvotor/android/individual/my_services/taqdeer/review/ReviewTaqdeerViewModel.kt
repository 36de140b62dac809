/*
 * Drives the review step of the request: it shows the applicant's details as sections of rows and
 * submits the request when the user goes on. On construction it prefills requestInput from the
 * personal information and at once posts the row list through liveData. goNext then adds the
 * attachment and calls the create use case, reporting loading, then either success with the
 * reference number or the handled error, on goNextLiveData. initialize must run before goNext,
 * because goNextLiveData is lateinit and is only assigned there.
 */
package com.zalvotor.android.individual.my_services.taqdeer.review

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.TaqdeerBeneficiaryType
import com.zalvotor.android.data.model.TaqdeerRequestInput
import com.zalvotor.android.data.model.TaqdeerRequestSummaryModel
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.picker.util.PickerUtil
import com.zalvotor.android.individual.my_services.taqdeer.personal_information.PersonalInformationViewObject
import com.zalvotor.android.individual.my_services.taqdeer.service.SelectServicesViewObject
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.ViewState
import java.util.Locale

class ReviewTaqdeerViewModel(
    private val selectServicesViewObject: SelectServicesViewObject,
    private val createTaqdeerRequest: AsyncUseCase<TaqdeerRequestInput, TaqdeerRequestSummaryModel>,
    private val errorHandler: ErrorHandler,
    private val taqdeerBeneficiaryType: TaqdeerBeneficiaryType
) : BaseViewModel() {
    /**
     * Built in init with empty attachment fields, then replaced in goNext by a copy that holds the
     * attachment; the latest copy is what gets sent.
     */
    private var requestInput: TaqdeerRequestInput
    /**
     * Each initialize call replaces this object, so observers attached to an earlier instance
     * receive nothing more.
     */
    lateinit var goNextLiveData: MutableLiveData<ViewState<String>>
    val liveData: MutableLiveData<ReviewTaqdeerViewObject>
        get() = viewObjectLiveData

    /**
     * This property must stay above the init block: Kotlin runs initializers in declaration order,
     * and buildItems posts to it from init.
     */
    private val viewObjectLiveData: MutableLiveData<ReviewTaqdeerViewObject> = MutableLiveData()

    init {
        requestInput = TaqdeerRequestInput(
                attachmentType = "",
                attachmentByteStream = "",
                cityId = selectServicesViewObject.personalInformationViewObject.city.id,
                location = selectServicesViewObject.personalInformationViewObject.address,
                mobileNumber = selectServicesViewObject.personalInformationViewObject.phone,
                regionId = selectServicesViewObject.personalInformationViewObject.region.id,
                samisIdentityVerificationId = selectServicesViewObject.
                personalInformationViewObject.samisId,
                services = selectServicesViewObject.services
        )
        // Posting from init makes the list available before any observer attaches; postValue
        // delivers the latest value later on the main thread.
        buildItems(selectServicesViewObject.personalInformationViewObject)
    }

    private fun buildItems(personalInformationViewObject: PersonalInformationViewObject) {
        // Three sections follow: applicant, address and contact, each followed by its rows. The
        // address section is titled beneficiary address only for OTHERS, and personal address for
        // any other type.
        val items = listOf(
                Item2.Section(title = Resource.TextId(R.string.applicant_information)),
                Item2.Information(
                        title = Resource.TextId(R.string.name),
                        value = Resource.TextString(personalInformationViewObject.applicantName)
                ),
                Item2.Information(
                        title = Resource
                                .TextId(personalInformationViewObject.applicantId.formNameRes),
                        value = Resource
                                .TextString(personalInformationViewObject.applicantId.value)
                ),
                Item2.Information(
                        title = Resource.TextId(R.string.age),
                        value = personalInformationViewObject.applicantAge.toIntOrNull()
                                ?.let {
                                    // The parsed age serves both as plural quantity and as format
                                    // argument, so "34" picks the plural form for 34 and shows 34;
                                    // an empty or non-numeric age shows "-" instead.
                                    Resource.Plural(R.plurals.plural_years, it, it)
                                } ?: Resource.TextString("-")
                ),
                Item2.Section(title = Resource.TextId(
                        if (taqdeerBeneficiaryType == TaqdeerBeneficiaryType.OTHERS)
                            R.string.beneficiary_address
                        else
                            R.string.personal_address)
                ),
                Item2.Information(
                        title = Resource.TextId(R.string.region),
                        value = Resource
                                .TextString(personalInformationViewObject.region.name)
                ),
                Item2.Information(
                        title = Resource.TextId(R.string.city),
                        value = Resource.TextString(personalInformationViewObject.city.name)
                ),
                Item2.Information(
                        title = Resource.TextId(R.string.address),
                        value = Resource.TextString(personalInformationViewObject.address)
                ),
                Item2.Section(title = Resource.TextId(R.string.contact_details)),
                Item2.Information(
                        title = Resource.TextId(R.string.phone_number),
                        value = Resource.TextString(personalInformationViewObject.phone)
                )
        )
        viewObjectLiveData.postValue(
            ReviewTaqdeerViewObject(
                items = items,
                personalInformationViewObject = personalInformationViewObject
            )
        )
    }

    fun goNext() {
        // Loading is posted before the work starts, so the screen can show progress at once.
        goNextLiveData.postValue(ViewState.loading())
        execute {
            // The attachment is read here, at submit time, not in init. Its extension is
            // uppercased with the default locale, so "pdf" becomes "PDF", and a blank file path
            // sends null instead of a Base64 string.
            requestInput = requestInput.copy(
                attachmentType = selectServicesViewObject.personalInformationViewObject
                    .fileTypeInfo.extension.toUpperCase(Locale.getDefault()),
                attachmentByteStream = if (selectServicesViewObject.personalInformationViewObject
                        .filePath.isBlank())
                    null
                else
                    PickerUtil.encodeFileToBase64(
                        selectServicesViewObject.personalInformationViewObject.filePath
                    )
            )
            // Both callbacks post to goNextLiveData: success carries only the response's reference
            // number, while an error is turned into the posted state by errorHandler.
            createTaqdeerRequest.execute(input = requestInput, onSuccess = { response ->
                goNextLiveData.postValue(ViewState.success(response.referenceNumber))
            }, onError = { errorMessage ->
                goNextLiveData.postValue(errorHandler(errorMessage))
            })
        }
    }
    
    /**
     * Must be called before goNext, otherwise the lateinit goNextLiveData is read before it is
     * set.
     */
    fun initialize() {
        goNextLiveData = MutableLiveData()
    }
}
