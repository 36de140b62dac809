/*
 * Loads a minor's passport request for one person and turns it into a flat list of display rows
 * for a details screen. On construction it posts a loading state and runs the use case with the
 * person's id. A successful result is stored in minorPassport, and the build helpers read it,
 * choosing sections by request status and type. The result is posted to minorPassportLiveData as
 * success, or as an error when nothing can be shown. Selecting the rejection-reasons row posts the
 * loaded request to rejectionReasonLiveData, which initialise must create first.
 */
package com.zalvotor.android.individual.gov.service.passport.minor_request.details

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.MinorPassport
import com.zalvotor.android.data.model.PassportRequestPostalDeliveryStatus
import com.zalvotor.android.data.model.PassportRequestStatus.REQUEST_APPROVED
import com.zalvotor.android.data.model.PassportRequestStatus.REQUEST_INPROGRESS
import com.zalvotor.android.data.model.PassportRequestStatus.REQUEST_REJECTED
import com.zalvotor.android.data.model.PassportRequestStatus.UNKNOWN
import com.zalvotor.android.data.model.PassportRequestType
import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.dashIfEmpty
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.date.formatDate

class ViewMinorPassportRequestViewModel(
    private val person: PersonDetails,
    private val minorPassportUseCase: AsyncUseCase<String, MinorPassport>,
    private val errorHandler: ErrorHandler,
    private val dateFormatter: DateFormatter,
    appPreferences: AppPreferences
) : BaseViewModel() {

    /**
     * Read once at construction, so localized names (branch, beneficiary full name) use the
     * language set at that time, even if it changes later.
     */
    private val language = appPreferences.language

    var minorPassportLiveData: MutableLiveData<ViewState<List<Item2>>> = MutableLiveData()
    /**
     * Not created by the constructor; calling onSelected before initialise throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rejectionReasonLiveData: MutableLiveData<MinorPassport>

    /**
     * Assigned only in the success callback of getMinorPassport; every build helper and onSelected
     * read it, so they must not run before a successful load.
     */
    lateinit var minorPassport: MinorPassport

    /**
     * Starts loading as soon as the view model exists, so observers first see the loading state.
     */
    init {
        getMinorPassport()
    }

    /**
     * Concatenates section lists in display order by status. For example, REQUEST_IN_PROGRESS
     * gives 4 request rows plus 5 beneficiary rows, 9 in all, and REQUEST_REJECTED gives 6 plus 1
     * plus 5, 12 in all.
     */
    private fun buildRequestItems(): List<Item2> =
        when (minorPassport.requestStatus) {
            REQUEST_INPROGRESS -> buildRequestInformation() + buildBeneficiaryInformation()
            REQUEST_REJECTED -> buildRequestInformation() + buildRejectionReasonItems() + buildBeneficiaryInformation()
            // Delivery rows appear only for an issue request. An approved renewal gives 7 request
            // rows (footnote included), 5 beneficiary rows and 5 passport rows, 17 in all.
            REQUEST_APPROVED -> buildRequestInformation() +
                    (if (minorPassport.requestType == PassportRequestType.REQUEST_ISSUE) buildDeliveryInformation() else listOf()) +
                    buildBeneficiaryInformation() +
                    buildPassportInformation()
            // The only branch that yields an empty list, which getMinorPassport reports as an
            // error instead of an empty success.
            UNKNOWN -> listOf()
        }

    /**
     * Actioning department and action date are left out while the request is in progress. The
     * action date comes from updatedAt.
     */
    private fun buildRequestInformation(): List<Item2> = listOf(
        Item2.Section(
            Resource.TextId(R.string.request_information)
        ),
        Item2.Information(
            Resource.TextId(R.string.number),
            Resource.TextString(minorPassport.referenceNumber.dashIfEmpty())
        ),
        Item2.Information(
            Resource.TextId(R.string.date),
            Resource.TextString(minorPassport.createdAt.formatDate(DateFormatter.Type.SHORT_DATE, dateFormatter))
        ),
    ) + (if (minorPassport.requestStatus == REQUEST_INPROGRESS) listOf()
    else listOf(
        Item2.Information(
            Resource.TextId(R.string.actioning_department),
            Resource.TextId(R.string.passports)
        ),
        Item2.Information(
            Resource.TextId(R.string.action_date),
            Resource.TextString(minorPassport.updatedAt.formatDate(DateFormatter.Type.SHORT_DATE, dateFormatter))
        )
    )) + listOf(
        Item2.Information(
            Resource.TextId(R.string.status),
            Resource.TextId(minorPassport.requestStatus.nameRes)
        )
    ) + (if (minorPassport.requestStatus == REQUEST_APPROVED && minorPassport.requestType == PassportRequestType.REQUEST_RENEW) {
        // Only an approved renewal gets this footnote header. Approved issue requests show
        // delivery details instead.
        listOf(
            Item2.Header(description = Resource.TextId(R.string.renew_minor_passport_request_accepted_footnote)),
        )
    } else listOf())

    /**
     * Always starts with a section and ends with a status header, so it yields 2 rows, or 4 rows
     * after a successful postal delivery.
     */
    private fun buildDeliveryInformation(): List<Item2> = listOf(
        Item2.Section(
            Resource.TextId(R.string.delivery_information)
        ),
    ) + (if (minorPassport.postalDeliveryStatus == PassportRequestPostalDeliveryStatus.POSTAL_DELIVERY_SUCCESS) {
        // Billing and tracking numbers are shown only after a successful postal delivery.
        listOf(
            Item2.Information(
                Resource.TextId(R.string.billing_number),
                Resource.TextString(minorPassport.billingNumber.dashIfEmpty())
            ),
            Item2.Information(
                Resource.TextId(R.string.tracking_number),
                Resource.TextString(minorPassport.documentTrackingNumber.dashIfEmpty())
            ),
        )
    } else listOf()) + listOf(
        Item2.Header(
            description = Resource.TextId(
                minorPassport.postalDeliveryStatus.nameRes,
                minorPassport.branchName?.getValue(language)
            )
        )
    )

    /**
     * Every field is read through a nullable passportModel. A null model or a null number or city
     * falls back to "-".
     */
    private fun buildPassportInformation(): List<Item2> = listOf(
        Item2.Section(
            Resource.TextId(R.string.passport_information)
        ),
        Item2.Information(
            Resource.TextId(R.string.number),
            Resource.TextString(minorPassport.passportModel?.number?.dashIfEmpty() ?: "-")
        ),
        Item2.Information(
            Resource.TextId(R.string.issuing_date),
            Resource.TextString(
                minorPassport.passportModel?.issueDate.formatDate(DateFormatter.Type.SHORT_DATE, dateFormatter)
            )
        ),
        Item2.Information(
            Resource.TextId(R.string.expiry_date),
            Resource.TextString(
                minorPassport.passportModel?.expiryDate.formatDate(DateFormatter.Type.SHORT_DATE, dateFormatter)
            )
        ),
        Item2.Information(
            Resource.TextId(R.string.issuing_place),
            Resource.TextString(minorPassport.passportModel?.issuanceCity?.dashIfEmpty() ?: "-")
        ),
    )

    /**
     * Built from the constructor's person, not from the loaded request. A null full name or a null
     * localized value shows "-".
     */
    private fun buildBeneficiaryInformation(): List<Item2> = listOf(
        Item2.Section(
            Resource.TextId(R.string.beneficiary_information)
        ),
        Item2.Information(
            Resource.TextId(R.string.name),
            Resource.TextString(person.fullName?.getValue(language)?.dashIfEmpty() ?: "-")
        ),
        Item2.Information(
            Resource.TextId(R.string.national_id),
            Resource.TextString(person.id.value)
        ),
        Item2.Information(
            Resource.TextId(R.string.date_of_birth),
            Resource.TextString(person.dateOfBirth.formatDate(DateFormatter.Type.SHORT_DATE, dateFormatter))
        ),
        Item2.Information(
            Resource.TextId(R.string.place_of_birth),
            Resource.TextString(person.birthCountry)
        ),
    )

    /**
     * Holds no reason text itself. Tapping this row is expected to call onSelected, which passes
     * the whole request on.
     */
    private fun buildRejectionReasonItems(): List<Item2> = listOf(
        Item2.InformationWithReadMore(
            Resource.TextId(R.string.rejection_reasons),
            R.drawable.ic_arrow_forward
        )
    )

    /**
     * Replaces the LiveData object, so observers must attach after this call; observers of an
     * earlier instance receive no further values.
     */
    fun initialise() {
        rejectionReasonLiveData = MutableLiveData()
    }

    /**
     * postValue delivers the value on the main thread, even when this is called from another
     * thread.
     */
    fun onSelected() {
        rejectionReasonLiveData.postValue(minorPassport)
    }

    /**
     * Public, so it can be called again to reload. Each call posts loading first, then exactly one
     * success or error from the callbacks.
     */
    fun getMinorPassport() {
        minorPassportLiveData.postValue(ViewState.loading())

        execute {
            // The person's id value is the use case input. Errors are mapped to a view state by
            // errorHandler.
            minorPassportUseCase.execute(
                person.id.value,
                onSuccess = { minorPassport ->
                    this@ViewMinorPassportRequestViewModel.minorPassport = minorPassport

                    val items = buildRequestItems()

                    if (items.isEmpty())
                        minorPassportLiveData.postValue(
                            ViewState.error(
                                title = Resource.TextId(R.string.cannot_proceed),
                                message = Resource.TextId(R.string.label_invalid_status_message),
                                code = 409
                            )
                        )
                    else minorPassportLiveData.postValue(ViewState.success(items))
                },
                onError = { message ->
                    minorPassportLiveData.postValue(
                        errorHandler.invoke(message)
                    )
                }
            )
        }
    }
}
