/*
 * Builds the rows of the success screen shown after a missing document is reported. getItems turns
 * the fields of documentSummary into label and value rows, then appends reporter rows and a
 * replace action that depend on the beneficiary's type. Display names are read in the language
 * taken from preferences. The replace action reports its click only by posting a
 * MissingDocumentSuccessViewObject to goNextLiveData, so whatever observes that LiveData must do
 * the navigation.
 */
package com.zalvotor.android.individual.my_services.missing_documents.success

import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData

import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.MissingDocumentBeneficiary
import com.zalvotor.android.data.model.MissingDocumentReason
import com.zalvotor.android.data.model.MissingDocumentSummary
import com.zalvotor.android.data.model.MissingDocumentType
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.dashIfEmpty
import com.zalvotor.android.individual.my_services.missing_documents.review.MissingDocumentSuccessViewObject
import com.zenrenex.common.analytics.AnalyticsLogger
import com.zenrenex.common.gov.success.ServiceSuccessViewModel
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource.Default
import com.zenrenex.common.view.adapter2.Resource.TextId
import com.zenrenex.common.view.adapter2.Resource.TextString
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.date.formatDate
import com.zenrenex.data.model.Transaction

/**
 * Fallback resource id used when a document type or reason matches no known constant; it is passed
 * to TextId unchanged, like a real id.
 */
const val NO_ID = -1

class MissingDocumentsReportedViewModel(
    transaction: Transaction,
    private val documentSummary: MissingDocumentSummary,
    private val beneficiary: MissingDocumentBeneficiary?,
    private val dateFormatter: DateFormatter,
    analyticsLogger: AnalyticsLogger,
    appPreferences: AppPreferences
) : ServiceSuccessViewModel<Transaction>(transaction, analyticsLogger) {

    /**
     * Written only by the click handler of the replace action, with the same beneficiary and
     * summary this view model was built with.
     */
    val goNextLiveData = MutableLiveData<MissingDocumentSuccessViewObject>()

    /**
     * Read once at construction, so a language change made later does not alter rows built by this
     * instance.
     */
    private val language = appPreferences.language

    /**
     * Rows come out in a fixed order: reference number, document section, missing-document
     * section, optional reporter rows, then optional actions.
     */
    override fun getItems(transaction: Transaction): List<Item2> {
        val referenceNumber = documentSummary.referenceNumber
        // Matching compares the raw string with the enum constant's name exactly, so "FAMILY_CARD"
        // selects the family card label, while any other spelling or case falls through to NO_ID.
        @StringRes val documentName = when {
            documentSummary.documentType == MissingDocumentType.NATIONAL_IDENTITY_CARD.name -> R.string.missing_document_national_identity_card
            documentSummary.documentType == MissingDocumentType.BIRTH_CERTIFICATE.name -> R.string.missing_document_birth_certificate
            documentSummary.documentType == MissingDocumentType.FAMILY_CARD.name -> R.string.missing_document_family_card
            else -> NO_ID
        }
        // The holder name is stored per language and picked with the language read at
        // construction.
        val documentHolderName =
            documentSummary.documentHolderName.getValue(language).dashIfEmpty()
        val documentId = documentSummary.documentHolderId.dashIfEmpty()
        // The date is formatted as SHORT_DATE through the injected formatter, not through a fixed
        // pattern.
        val missingDate = documentSummary.missingDocumentDate.formatDate(
            DateFormatter.Type.SHORT_DATE,
            dateFormatter
        )
        val country = documentSummary.missingDocumentCountry.dashIfEmpty()
        val city = documentSummary.missingDocumentCity.dashIfEmpty()
        // Same exact-name matching as for the document type: only LOST and STOLEN get a label.
        @StringRes val reason = when {
            documentSummary.missingDocumentReason == MissingDocumentReason.LOST.name -> R.string.lost
            documentSummary.missingDocumentReason == MissingDocumentReason.STOLEN.name -> R.string.stolen
            else -> NO_ID
        }
        // Ids and free text are wrapped differently: TextId for resource ids and TextString for
        // raw values.
        return listOf(
            Item2.LinearItem(TextId(R.string.reference_number), TextString(referenceNumber)),
            Item2.Section(TextId(R.string.document_information)),
            Item2.Information(TextId(R.string.document_name), TextId(documentName)),
            Item2.Information(TextId(R.string.document_holder), TextString(documentHolderName)),
            Item2.Information(TextId(R.string.document_holder_id), TextString(documentId)),
            Item2.Section(TextId(R.string.missing_document_information)),
            Item2.Information(TextId(R.string.date_of_missing), TextString(missingDate)),
            Item2.Information(TextId(R.string.country_of_missing), TextString(country)),
            Item2.Information(TextId(R.string.city_of_missing), TextString(city)),
            Item2.Information(TextId(R.string.reason_of_missing), TextId(reason))
        ) + createInformerItems() + createActions()
    }

    private fun createInformerItems(): List<Item2> {
        // A null beneficiary makes the safe call yield null, which is not DEPENDANT, so no
        // reporter rows are shown.
        return if (beneficiary?.beneficiaryType == BeneficiaryType.DEPENDANT) {
            // A null informer name shows as "-", while the informer id goes through dashIfEmpty.
            listOf(
                Item2.Section(TextId(R.string.reporter_information)),
                Item2.Information(
                    TextId(R.string.name),
                    TextString(documentSummary.informerName?.getValue(language) ?: "-")
                ),
                Item2.Information(
                    TextId(R.string.id),
                    TextString(documentSummary.informerId.dashIfEmpty())
                )
            )
        } else {
            emptyList()
        }
    }

    // Replacement is offered only for personal national identity cards and family cards.
    private fun createActions(): List<Item2.Action> {
        // As in createInformerItems, a null beneficiary yields no action.
        return if (beneficiary?.beneficiaryType == BeneficiaryType.PERSONAL) {
            // documentType is compared with constant names exactly, as in the when in getItems;
            // any other value offers no action.
            if (documentSummary.documentType == MissingDocumentType.NATIONAL_IDENTITY_CARD.name
                || documentSummary.documentType == MissingDocumentType.FAMILY_CARD.name
            ) {
                listOf(
                    Item2.Action(TextId(R.string.replace_missing_document), Item2.Type.ACTION_PRIMARY) {
                        // postValue lets the click be handled on any thread; observers get the
                        // value on the main thread.
                        goNextLiveData.postValue(
                            MissingDocumentSuccessViewObject(
                                beneficiary,
                                documentSummary
                            )
                        )
                    }
                )
            } else {
                emptyList()
            }
        } else {
            emptyList()
        }
    }

    override fun getTitle(transaction: Transaction) = TextId(R.string.report_missing_document_success_title)

    override fun getMessage(transaction: Transaction) = TextId(R.string.report_missing_document_success_subtitle)

    override fun getExtra(transaction: Transaction) = Default

    /**
     * Constant service name handed to the base class for analytics.
     */
    override fun analyticsServiceName() = "missing_documents"
}
