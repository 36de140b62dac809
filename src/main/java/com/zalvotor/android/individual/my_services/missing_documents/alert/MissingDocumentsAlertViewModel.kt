/*
 * Turns a document alert type into an alert message to display and, once the user moves on, into
 * an action describing the next step. Construction publishes the alert once through liveData.
 * goNext later posts an ActionObject on goNextLiveData carrying the beneficiary, the summary and,
 * for replacement alerts, a prefilled MissingDocumentData whose version comes from
 * getVersionNumber. Both values are set with postValue, so observers receive them on the main
 * thread rather than at the moment of the call.
 */
package com.zalvotor.android.individual.my_services.missing_documents.alert

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.DocumentAlertType
import com.zalvotor.android.data.model.LookupItem
import com.zalvotor.android.data.model.MissingDocumentBeneficiary
import com.zalvotor.android.data.model.MissingDocumentData
import com.zalvotor.android.data.model.MissingDocumentSummary
import com.zalvotor.android.data.model.MissingDocumentType
import com.zalvotor.android.individual.R
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.view.renderer.ViewState

class MissingDocumentsAlertViewModel(
    private val documentType: MissingDocumentType,
    private val documentName: Int?,
    private val documentAlertType: DocumentAlertType,
    private val beneficiary: MissingDocumentBeneficiary?,
    private val summary: MissingDocumentSummary?
) : BaseViewModel() {

    // ================= Live Data =================
    val liveData = MutableLiveData<ViewState<AlertObject>>()
    val goNextLiveData = MutableLiveData<ActionObject>()

    init {
        // Publishing from init means the alert is already held in liveData when the screen starts
        // observing, since LiveData replays its latest value to new observers.
        publishAlert()
    }

    // ================= Getters =================
    // A version number of -1 means no version is known, which yields an empty string.
    fun getVersionNumber(): String {
        // The version field read depends on the document type, so a national identity card with
        // version 3 yields "3", while every type other than the two cards yields "".
        return when (documentType) {
            MissingDocumentType.NATIONAL_IDENTITY_CARD ->
                if (beneficiary?.nationalIdVersionNumber == -1)
                    ""
                else
                    beneficiary?.nationalIdVersionNumber.toString()

            MissingDocumentType.FAMILY_CARD ->
                if (beneficiary?.familyCardVersionNumber == -1)
                    ""
                else
                    beneficiary?.familyCardVersionNumber.toString()

            else ->
                ""
        }
    }

    // ================= Functions =================
    fun publishAlert() {
        val message: Int
        val actionMessage : Int
        // Only MISSING and REPLACEMENT post anything, so any other alert type leaves liveData
        // without a value and nothing is displayed.
        when (documentAlertType) {
            DocumentAlertType.MISSING -> {
                message = R.string.document_is_missing_message
                actionMessage = R.string.request_document_replacement
                liveData.postValue(
                    ViewState.success(
                        AlertObject(
                            documentAlertType,
                            message,
                            actionMessage,
                            documentName
                        )
                    )
                )
            }
            // This pairs the not-registered-as-missing message with the option to report the
            // document as missing.
            DocumentAlertType.REPLACEMENT -> {
                message = R.string.document_is_not_registerd_as_missing_message
                actionMessage = R.string.report_document_as_missing
                liveData.postValue(
                    ViewState.success(
                        AlertObject(
                            documentAlertType,
                            message,
                            actionMessage,
                            documentName
                        )
                    )
                )
            }
            else -> {}
        }
    }

    fun goNext() {
        // Prefilled data is built only for a replacement alert on a single document type;
        // NIN_AND_FAMILY_CARD and every MISSING alert pass null. In the prefilled data, index -1,
        // empty lookup names and empty strings are blank defaults. informerId repeats the holder
        // id, and informerName is taken from the summary rather than the beneficiary.
        val documentData = if (
            documentAlertType == DocumentAlertType.REPLACEMENT &&
            documentType != MissingDocumentType.NIN_AND_FAMILY_CARD
        ) {
            MissingDocumentData(
                missingDocumentId = documentType.name,
                missingDocumentIndex = -1,
                missingDocumentDate = null,
                missingDocumentCountryId = LookupItem(name = ""),
                missingDocumentCityId = LookupItem(name = ""),
                missingDocumentComments = "",
                missingDocumentReason = "",
                documentHolderId = beneficiary?.documentHolderId ?: "",
                informerName = summary?.documentHolderName,
                informerId = beneficiary?.documentHolderId ?: "",
                documentHolderName = beneficiary?.documentHolderName ?: "",
                versionNumber = getVersionNumber()
            )
        } else
            null

        // The action carries the alert type, so the observer can choose the next screen from it.
        goNextLiveData.postValue(
            ActionObject(
                documentAlertType,
                beneficiary,
                summary,
                documentData
            )
        )
    }

    /**
     * True for exactly three document types: the family card, the national identity card and their
     * combination. It is not called anywhere within this class.
     */
    fun validForReplacement(): Boolean {
        return documentType == MissingDocumentType.FAMILY_CARD ||
                documentType == MissingDocumentType.NATIONAL_IDENTITY_CARD ||
                documentType == MissingDocumentType.NIN_AND_FAMILY_CARD
    }

    // ================= Data Classes =================
    data class AlertObject(
        val documentAlertType: DocumentAlertType,

        val message: Int,

        val actionMessage: Int,

        val documentName: Int?
    )

    /**
     * Every field except the alert type defaults to null, so an action can be built from the type
     * alone.
     */
    data class ActionObject(
        val documentAlertType: DocumentAlertType,

        val missingDocumentBeneficiary: MissingDocumentBeneficiary? = null,
        val missingDocumentSummary: MissingDocumentSummary? = null,
        val missingDocumentData: MissingDocumentData? = null
    )
}
