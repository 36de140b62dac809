/*
 * Backs the success screen shown after a driver authorization is issued, listing its reference
 * number and an action that fetches the confirmation PDF. On creation it evicts the affected
 * vehicle from the local cache. The first tap posts loading, downloads the PDF by authorization
 * id, writes it under filesDirectory and posts an intent to open it. Later taps reuse the stored
 * file without downloading again.
 */
package com.zalvotor.android.individual.vehicles.authorization.issue.success

import android.content.Intent

import androidx.lifecycle.MutableLiveData

import com.zalvotor.android.data.model.DriverAuthorizationTransaction
import com.zalvotor.android.data.model.PdfDownloadResponse
import com.zalvotor.android.data.model.VehicleInfo
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.writeFileToDisk
import com.zenrenex.common.PdfViewerIntentFactory
import com.zenrenex.common.analytics.AnalyticsLogger
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.gov.success.ServiceSuccessViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.cache.LocalDataSource

import java.io.File

class VehicleAuthorizationIssuedViewModel(
        private val transaction: DriverAuthorizationTransaction,
        analyticsLogger: AnalyticsLogger,
        private val downloadPdf: AsyncUseCase<String, PdfDownloadResponse>,
        private val errorHandler: ErrorHandler,
        private val filesDirectory: File,
        private val pdfViewerIntentFactory: PdfViewerIntentFactory,
        vehicleCache: LocalDataSource<VehicleInfo>
) : ServiceSuccessViewModel<DriverAuthorizationTransaction>(transaction, analyticsLogger) {

    init {
        // The id comes from an optional summary, so null is passed here when the summary is
        // absent.
        vehicleCache.remove(transaction.driverAuthorization.summary?.vehicleId)
    }

    /**
     * Set only after a successful write to disk, so a failed download leaves it null and the next
     * tap retries.
     */
    private var downloadedFile: File? = null

    /**
     * Observers see loading, then either success carrying a viewer intent or whatever state
     * errorHandler builds from the failure.
     */
    val downloadPdfLiveData = MutableLiveData<ViewState<Intent?>>()

    fun downloadPdf() {
        // A file from an earlier download goes straight to success with no loading state.
        downloadedFile?.let {
            downloadPdfLiveData.postValue(ViewState.success(pdfViewerIntentFactory.createViewPdfIntentFrom(it)))
        } ?: run {
            downloadPdfLiveData.postValue(ViewState.loading())

            // A missing authorization id throws NullPointerException before the download starts.
            execute {
                // The third parameter of execute keeps its default; the error handler is the last one
                downloadPdf.execute(transaction.driverAuthorization.summary?.authorizationId
                        ?: throw NullPointerException(),
                        {
                            // The file is remembered before posting so a quick second tap reuses
                            // it.
                            it.writeFileToDisk(filesDirectory).let { file ->
                                downloadedFile = file
                                downloadPdfLiveData.postValue(ViewState.success(pdfViewerIntentFactory.createViewPdfIntentFrom(file)))
                            }
                        }) {
                    downloadPdfLiveData.postValue(
                            errorHandler(it))
                }
            }
        }
    }

    /**
     * Two rows: the reference number, and an outline action that calls downloadPdf.
     */
    override fun getItems(transaction: DriverAuthorizationTransaction): List<Item2> {
        return listOf(
                Item2.Information(Resource.TextId(R.string.reference_number), Resource.TextString(transaction.number)),
                Item2.Action(Resource.TextId(R.string.view_authorization_confirmation), Item2.Type.ACTION_OUTLINE, { downloadPdf() })
        )
    }

    override fun getExtra(transaction: DriverAuthorizationTransaction): Resource.Default = Resource.Default

    override fun getMessage(transaction: DriverAuthorizationTransaction): Resource = Resource.TextId(R.string.issue_driver_authorization_success_subtitle)

    override fun getTitle(transaction: DriverAuthorizationTransaction): Resource = Resource.TextId(R.string.issue_driver_authorization_success_title)

    override fun analyticsServiceName(): String {
        return ""
    }
}
