/*
 * Drives a review screen for one qabul request: load() fetches the user's services and the request
 * details and publishes display rows plus action flags through liveData. The two terms checkboxes
 * are held as one pair and republished on every change. The request PDF is downloaded once, cached
 * as a file and turned into a viewer intent, and accept() reports the request number on
 * completion. initialise() must run before any method that posts to the lateinit LiveData fields.
 * load() must succeed before buildItems, goToRejectQabulRequestReasons, downloadPdf or accept,
 * since they read the lateinit qabulRequestDetails.
 */
package com.zalvotor.android.individual.my_services.qabul_requests.review_details

import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.PdfDownloadResponse
import com.zalvotor.android.data.model.QabulRequestDetails
import com.zalvotor.android.data.model.QabulRequestStatus
import com.zalvotor.android.data.model.UserDetailed
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.dashIfEmpty
import com.zalvotor.android.individual.my_services.qabul_requests.usecases.AcceptQabulRequestUseCase
import com.zalvotor.android.individual.my_services.qabul_requests.usecases.GetQabulRequestDetailsUseCase
import com.zalvotor.android.individual.my_services.qabul_requests.usecases.GetQabulRequestPdfUseCase
import com.zalvotor.android.individual.writeFileToDisk
import com.zenrenex.common.PdfViewerIntentFactory
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource.TextId
import com.zenrenex.common.view.adapter2.Resource.TextString
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.date.formatDate
import java.io.File

class QabulRequestReviewViewModel(
    private val appPreferences: AppPreferences,
    private val errorHandler: ErrorHandler,
    private val requestId: String,
    private val getUserDetailed: AsyncUseCase<Boolean, UserDetailed>,
    private val getQabulRequestPdfUseCase: AsyncUseCase<GetQabulRequestPdfUseCase.Input, PdfDownloadResponse>,
    private val getQabulRequestDetailsUseCase: AsyncUseCase<GetQabulRequestDetailsUseCase.Input, QabulRequestDetails>,
    private val acceptQabulRequestUseCase: AsyncUseCase<AcceptQabulRequestUseCase.Input, Unit>?,
    private val pdfViewerIntentFactory: PdfViewerIntentFactory,
    private val dateFormatter: DateFormatter
) : BaseViewModel() {

    /**
     * Cached PDF file, null until the first successful download; viewPdf reuses it instead of
     * downloading again.
     */
    private var pdfFile: File? = null

    private fun buildItems(): List<Item2> {
        // Returns no rows when the details carry no request; caller must have assigned
        // qabulRequestDetails first.
        val request = qabulRequestDetails.qabulRequest ?: return emptyList()
        return listOf<Item2>(
            Item2.Section(
                TextId(R.string.request_details)
            ),
            Item2.InformationWithDetails(
                TextId(R.string.request_number),
                TextString(request.requestNumber.dashIfEmpty())
            ),
            Item2.InformationWithDetails(
                TextId(R.string.client_name),
                TextString(request.clientName.getValue(appPreferences.language).dashIfEmpty())
            ),
            Item2.InformationWithDetails(
                title = when (request.requestStatus) {
                    // Title and value of the date row follow the status: PENDING shows the expiry
                    // time, ACCEPTED the processed time, and any other status a generic label with
                    // "-".
                    QabulRequestStatus.PENDING -> TextId(R.string.expiry_date)
                    QabulRequestStatus.ACCEPTED -> TextId(R.string.acceptance_date)
                    else -> TextId(R.string.date)
                },
                description = TextString(
                    when (request.requestStatus) {
                        QabulRequestStatus.PENDING -> request.expiryDateTime.formatDate(
                            DateFormatter.Type.SHORT_DATE_TIME,
                            dateFormatter
                        )
                        QabulRequestStatus.ACCEPTED -> request.requestProcessedDateTime.formatDate(
                            DateFormatter.Type.SHORT_DATE_TIME,
                            dateFormatter
                        )
                        else -> "-"
                    }
                )
            ),
            Item2.InformationWithDetails(
                title = TextId(R.string.purpose),
                description = TextString(request.purpose.dashIfEmpty())
            )
        ) + when (request.requestStatus) {
            // Only an accepted request gets the extra status row, so ACCEPTED yields six rows and
            // PENDING five.
            QabulRequestStatus.ACCEPTED -> listOf(
                Item2.InformationWithDetails(
                    title = TextId(R.string.status),
                    description = TextId(R.string.qabul_status_accepted)
                )
            )
            else -> emptyList()
        }
    }

    /**
     * Written by the user-details callback in load and copied into the screen object when details
     * arrive.
     */
    private var canProcessQabulRequest: Boolean = false

    val liveData = MutableLiveData<ViewState<QabulRequestObject>>()

    /**
     * first holds the Evdara terms box and second the client terms box. Each setter replaces one
     * half and republishes the whole pair.
     */
    private var checkboxStates = Pair(false, false)

    /**
     * Assigned only in the details success callback of load.
     */
    private lateinit var qabulRequestDetails: QabulRequestDetails

    lateinit var goToRejectQabulRequestReasonsLiveData: MutableLiveData<Pair<String, String>>
    lateinit var checkboxStatesLiveData: MutableLiveData<Pair<Boolean, Boolean>>
    lateinit var pdfIntentLiveData: MutableLiveData<ViewState<Intent>>
    lateinit var goNextLiveData: MutableLiveData<ViewState<String>>

    /**
     * Each call replaces all four LiveData instances, so observers attached to earlier instances
     * stop receiving values.
     */
    fun initialise() {
        goToRejectQabulRequestReasonsLiveData = MutableLiveData()
        goNextLiveData = MutableLiveData()
        checkboxStatesLiveData = MutableLiveData()
        pdfIntentLiveData = MutableLiveData()
    }

    fun load() {
        // Loading is posted synchronously before the async work begins.
        liveData.postValue(ViewState.loading())
        execute {
            // Invoked before the details request, because the details callback reads
            // canProcessQabulRequest. It reflects the user's services only if this callback has
            // already run.
            getUserDetailed.execute(
                input = false,
                onSuccess = {
                    canProcessQabulRequest = it.services.contains(IndividualService.QABUL_PROCESS)
                }
            )
            val input = GetQabulRequestDetailsUseCase.Input(requestId)
            getQabulRequestDetailsUseCase.execute(
                input = input,
                onSuccess = {
                    qabulRequestDetails = it
                    val request = it.qabulRequest
                    liveData.postValue(
                        ViewState.success(
                            QabulRequestObject(
                                showActionView = request?.requestStatus == QabulRequestStatus.PENDING,
                                canProcessQabulRequest = canProcessQabulRequest,
                                requestDetails = it.requestDetails,
                                qabulRequestStatus = request?.requestStatus,
                                items = buildItems(),
                                qabulRequestDetails = qabulRequestDetails
                            )
                        )
                    )
                },
                onEmpty = {
                    liveData.postValue(ViewState.empty())
                },
                onError = {
                    liveData.postValue(errorHandler.invoke(it))
                }
            )
        }
    }

    /**
     * Publishes the current pair unchanged.
     */
    fun postCheckBoxStates() {
        checkboxStatesLiveData.postValue(checkboxStates)
    }

    fun setEvdaraTermsCheckBoxStates(evdaraTerms: Boolean) {
        // copy keeps the other half, so (false, true) with evdaraTerms = true becomes (true,
        // true).
        checkboxStates = checkboxStates.copy(first = evdaraTerms)
        postCheckBoxStates()
    }

    fun setClientTermsCheckBoxStates(clientTerms: Boolean) {
        checkboxStates = checkboxStates.copy(second = clientTerms)
        postCheckBoxStates()
    }

    /**
     * Sends the constructor requestId with the loaded request number, or "-" when the details hold
     * no request.
     */
    fun goToRejectQabulRequestReasons() {
        goToRejectQabulRequestReasonsLiveData.postValue(
            Pair(
                requestId,
                qabulRequestDetails.qabulRequest?.requestNumber ?: "-"
            )
        )
    }

    fun downloadPdf(context: Context) {
        // This local requestId, taken from the loaded details, shadows the constructor property.
        // Without a request the method returns before posting any state.
        val requestId = qabulRequestDetails.qabulRequest?.requestId ?: return
        val input = GetQabulRequestPdfUseCase.Input(requestId)

        // Loading is posted before execute so the viewer state changes at once.
        pdfIntentLiveData.postValue(ViewState.loading())
        execute {
            getQabulRequestPdfUseCase.execute(
                input = input,
                onSuccess = {
                    pdfFile = it.writeFileToDisk(context)
                    showPdf()
                },
                onError = {
                    pdfIntentLiveData.postValue(errorHandler.invoke(it))
                }
            )
        }
    }

    fun showPdf() {
        // Builds the viewer intent from whatever pdfFile currently holds and posts it as success.
        pdfIntentLiveData.postValue(ViewState.success(pdfViewerIntentFactory.createViewPdfIntentFrom(pdfFile)) as ViewState<Intent>)
    }

    fun viewPdf(context: Context) {
        // The first call downloads, and later calls reuse the cached file. pdfFile is never reset
        // here, so the download happens at most once per successful fetch for this ViewModel.
        if (pdfFile == null) downloadPdf(context) else showPdf()
    }

    fun accept() {
        // With no loaded request the method returns with no state posted on goNextLiveData.
        val requestId = qabulRequestDetails.qabulRequest?.requestId ?: return
        val input = AcceptQabulRequestUseCase.Input(requestId)
        execute {
            // Unlike downloadPdf, loading is posted inside the execute block.
            goNextLiveData.postValue(ViewState.loading())
            // Success and empty both post the same success value: the request number, with a blank
            // number shown as a dash through dashIfEmpty, and "-" when no request exists.
            acceptQabulRequestUseCase?.execute(
                input,
                onSuccess = {
                    val requestNumber =
                        qabulRequestDetails.qabulRequest?.requestNumber?.dashIfEmpty() ?: "-"
                    goNextLiveData.postValue(ViewState.success(requestNumber))
                },
                // The remote answers a done PATCH with an empty outcome.
                onEmpty = {
                    val requestNumber =
                        qabulRequestDetails.qabulRequest?.requestNumber?.dashIfEmpty() ?: "-"
                    goNextLiveData.postValue(ViewState.success(requestNumber))
                },
                onError = {
                    goNextLiveData.postValue(errorHandler.invoke(it))
                }
            )
        }
    }
}
