/*
 * Builds the review screen for a missing-document report and sends the report. On construction it
 * turns the missing-document data and the beneficiary into Item2 rows and posts them to liveData.
 * reportMissingDocument passes the same data to the async use case and posts a loading state, then
 * a success or error state, to transactionLiveData. goToReadMoreLiveData is lateinit, so
 * initialise must run before goToReadMore, or that access throws
 * UninitializedPropertyAccessException.
 */
package com.zalvotor.android.individual.my_services.missing_documents.review

import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.MissingDocumentBeneficiary
import com.zalvotor.android.data.model.MissingDocumentData
import com.zalvotor.android.data.model.MissingDocumentReason
import com.zalvotor.android.data.model.MissingDocumentSummary
import com.zalvotor.android.data.model.MissingDocumentType
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.my_services.missing_documents.usecases.ReportMissingDocuments
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.date.DateFormatter

class ReviewMissingDocumentViewModel(private val missingDocumentData: MissingDocumentData,
                                     private val beneficiary: MissingDocumentBeneficiary,
                                     private val reportMissingDocuments: AsyncUseCase<ReportMissingDocuments.ReportMissingDocumentsInput, MissingDocumentSummary>,
                                     private val errorHandler: ErrorHandler,
                                     private val dateFormatter: DateFormatter,
                                     private val appPreferences: AppPreferences) : BaseViewModel() {
    /**
     * Posted once, from init. buildItems throws IllegalArgumentException for an unrecognised
     * document id or reason, so construction itself fails for such data.
     */
    val liveData = MutableLiveData<ViewState<ReviewMissingDocumentObject>>()
    val transactionLiveData = MutableLiveData<ViewState<MissingDocumentSuccessViewObject>>()
    /**
     * Assigned only in initialise. Calling initialise again swaps in a new instance, and observers
     * still attached to the old one receive nothing more.
     */
    lateinit var goToReadMoreLiveData: MutableLiveData<String>

    /**
     * Runs during construction, before any observer exists. LiveData keeps the latest value, so an
     * observer attached later still receives this state.
     */
    init {
        val observable = ReviewMissingDocumentObject(additionalInfo = missingDocumentData.missingDocumentComments,
                items = buildItems())
        liveData.postValue(ViewState.success(observable))
    }

    /**
     * Sends the full comments text, the same text shown as additionalInfo.
     */
    fun goToReadMore() {
        goToReadMoreLiveData.postValue(missingDocumentData.missingDocumentComments)
    }

    fun initialise() {
        goToReadMoreLiveData = MutableLiveData()
    }

    /**
     * Loading is posted before the call starts, so the screen can show progress until onSuccess or
     * onError posts the final state.
     */
    fun reportMissingDocument() {
        transactionLiveData.postValue(ViewState.loading())
        execute {
            reportMissingDocuments.execute(ReportMissingDocuments.ReportMissingDocumentsInput(
                    missingDocumentData, beneficiary.beneficiaryType),
                    onSuccess = {
                        //Include the informer's id and name in the summary
                        val summary = it.copy(informerId = missingDocumentData.informerId, informerName = missingDocumentData.informerName)
                        transactionLiveData.postValue(ViewState.success(MissingDocumentSuccessViewObject(beneficiary, summary)))
                    },
                    onError = {
                        transactionLiveData.postValue(errorHandler(it))
                    })
        }
    }

    /**
     * Rows are built in a fixed order: document information, optional version, missing
     * circumstances, then optional reporter information.
     */
    fun buildItems(): List<Item2> {
        // The id is compared with enum names as plain strings. For example, "FAMILY_CARD" selects
        // the family card label, while any other text, including a different letter case, throws.
        val documentName = when (missingDocumentData.missingDocumentId) {
            MissingDocumentType.BIRTH_CERTIFICATE.name -> R.string.missing_document_birth_certificate
            MissingDocumentType.FAMILY_CARD.name -> R.string.missing_document_family_card
            MissingDocumentType.NATIONAL_IDENTITY_CARD.name -> R.string.missing_document_national_identity_card
            else -> throw IllegalArgumentException("provide correct missingDocumentId")
        }

        val documentInformationRows = listOf<Item2>(
            Item2.Section(Resource.TextId(R.string.document_information)),
            Item2.Information(Resource.TextId(R.string.name_of_document), Resource.TextId(documentName)),
            Item2.Information(Resource.TextId(R.string.document_holder_id), Resource.TextString(missingDocumentData.documentHolderId)),
            Item2.Information(Resource.TextId(R.string.document_holder_name), Resource.TextString(missingDocumentData.documentHolderName))
        )
        // An empty version number adds no row at all, rather than a row with a blank value.
        val documentVersionRows =
                if (missingDocumentData.versionNumber.isNotEmpty())
                    listOf<Item2>(
                        Item2.Information(Resource.TextId(R.string.document_version), Resource.TextString(missingDocumentData.versionNumber)))
                else emptyList()

        val rows = documentInformationRows + documentVersionRows


        // When there is no missing date, the row shows "-" and the formatter is not called.
        val missingDate = missingDocumentData.missingDocumentDate?.let {
            dateFormatter.toShortGregorianDate(it)
        } ?: "-"

        // The same string matching applies here: only "STOLEN" or "LOST" are accepted, and
        // anything else throws.
        val missingReason = when (missingDocumentData.missingDocumentReason) {
            MissingDocumentReason.STOLEN.name -> R.string.stolen
            MissingDocumentReason.LOST.name -> R.string.lost
            else -> throw IllegalArgumentException("provide correct missingDocumentReason")
        }

        val missingInformationRows = listOf<Item2>(
            Item2.Section(Resource.TextId(R.string.missing_document_information)),
            Item2.Header(description = Resource.TextId(R.string.missing_document_circumstances)),
            Item2.Information(Resource.TextId(R.string.date_of_missing), Resource.TextString(missingDate)),
            Item2.Information(Resource.TextId(R.string.country_of_missing), Resource.TextString(missingDocumentData.missingDocumentCountryId.name)),
            Item2.Information(Resource.TextId(R.string.city_of_missing), Resource.TextString(missingDocumentData.missingDocumentCityId.name)),
            Item2.Information(Resource.TextId(R.string.reason_of_missing), Resource.TextId(missingReason)))

        // The reporter section appears only for a DEPENDANT beneficiary. The informer name is
        // looked up with the app's current language, and "-" is shown when the name is null.
        val reporterInformationRows = if (beneficiary.beneficiaryType == BeneficiaryType.DEPENDANT)
            listOf<Item2>(
                Item2.Section(Resource.TextId(R.string.reporter_information)),
                Item2.Information(Resource.TextId(R.string.name), Resource.TextString(missingDocumentData.informerName?.getValue(appPreferences.getLanguage()) ?: "-")),
                Item2.Information(Resource.TextId(R.string.id), Resource.TextString(missingDocumentData.informerId))
            ) else emptyList()

        // Counting rows: a non-dependant beneficiary with an empty version gets 4 + 6 = 10 rows,
        // and a dependant with a version gets 4 + 1 + 6 + 3 = 14 rows.
        return rows + missingInformationRows + reporterInformationRows
    }

    /**
     * Pairs the raw comments with the rendered rows so the screen receives both in one success
     * state.
     */
    data class ReviewMissingDocumentObject(val additionalInfo: String, val items: List<Item2>)
}
