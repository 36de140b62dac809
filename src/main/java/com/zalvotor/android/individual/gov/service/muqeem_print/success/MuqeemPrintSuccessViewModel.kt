/*
 * Backs the success screen shown after a Muqeem print request. It gives the shared
 * ServiceSuccessViewModel its title, message and rows, and lets the user open the printed document
 * as a PDF. Tapping the action row calls showMuqeem: on first use it downloads the PDF through the
 * use case, writes it to disk and keeps the File, then posts loading, then success or error, to
 * the LiveData returned by watchPdf. Later taps post the view intent again for the same file
 * without downloading.
 */
package com.zalvotor.android.individual.gov.service.muqeem_print.success

import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.MuqeemPrintTransaction
import com.zalvotor.android.data.model.PdfDownloadResponse
import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.data.model.ServiceBeneficiary
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.muqeem_print.usecase.DownloadMuqeemPdfInput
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
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.date.formatDate
import java.io.File

class MuqeemPrintSuccessViewModel(
  private val downloadMuqeem: AsyncUseCase<DownloadMuqeemPdfInput, PdfDownloadResponse>,
  private val serviceBeneficiary: ServiceBeneficiary,
  private val pdfViewerIntentFactory: PdfViewerIntentFactory,
  private val errorHandler: ErrorHandler,
  private val dateFormatter: DateFormatter,
  personCache: LocalDataSource<PersonDetails>,
  transaction: MuqeemPrintTransaction,
  analyticsLogger: AnalyticsLogger
) : ServiceSuccessViewModel<MuqeemPrintTransaction>(transaction, analyticsLogger) {

  /**
   * Set only by a successful download; while it is null, showMuqeem starts a download.
   */
  private var pdfFile: File? = null
  private val pdfIntentState = MutableLiveData<ViewState<Intent>>()

  init {
    // Drops this beneficiary's entry from the person cache as soon as the view model is created.
    personCache.remove(serviceBeneficiary.beneficiaryId)
  }

  private fun downloadPdf(context: Context) {
    // The loading state is posted before the async work starts, so an observer shows progress
    // straight away.
    pdfIntentState.postValue(ViewState.loading())

    execute {

      val input = DownloadMuqeemPdfInput(
        serviceBeneficiary.beneficiaryId,
        serviceBeneficiary.beneficiaryType
      )
      downloadMuqeem.execute(
        input,
        onSuccess = {
          pdfFile = it.writeFileToDisk(context)
          postViewPdfIntent()
        },
        onError = {
          pdfIntentState.postValue(errorHandler(it))
        })
    }
  }

  /**
   * Uses the short date style; muqeem may be null, and then formatDate receives null.
   */
  private fun MuqeemPrintTransaction.formatExpiryDate(): String =
    muqeem?.expiryDate.formatDate(DateFormatter.Type.SHORT_DATE, dateFormatter)

  private fun postViewPdfIntent() {
    // The cast narrows the built success state to the LiveData's ViewState<Intent> type.
    pdfIntentState.postValue(ViewState.success(pdfViewerIntentFactory.createViewPdfIntentFrom(pdfFile)) as ViewState<Intent>)
  }

  fun showMuqeem(context: Context) {
    // Reuse the already downloaded file instead of fetching it again
    if (pdfFile != null) postViewPdfIntent()
    else downloadPdf(context)
  }

  fun watchPdf(): MutableLiveData<ViewState<Intent>> {
    return pdfIntentState
  }

  override fun getTitle(transaction: MuqeemPrintTransaction): Resource.TextId =
    Resource.TextId(R.string.muqeem_print)

  override fun getMessage(transaction: MuqeemPrintTransaction): Resource.TextId =
    Resource.TextId(R.string.muqeem_print_success_subtitle)

  /**
   * Rows, in order: request number (shown as "-" when muqeem is null), expiry date, and a primary
   * action that opens the PDF using the clicked view's context.
   */
  override fun getItems(transaction: MuqeemPrintTransaction): List<Item2> {
    return listOf(
      Item2.Information(
        Resource.TextId(R.string.muqeem_print_request_number),
        Resource.TextString(transaction.muqeem?.number ?: "-")
      ),
      Item2.Information(
        Resource.TextId(R.string.expiry_date),
        Resource.TextString(transaction.formatExpiryDate())
      ),
      Item2.Action(
        Resource.TextId(R.string.view_muqeem_print),
        Item2.Type.ACTION_PRIMARY,
        { showMuqeem(it.context) }
      )
    )
  }

  override fun getExtra(transaction: MuqeemPrintTransaction): Resource.Default = Resource.Default
  /**
   * Service name that the base class uses for analytics.
   */
  override fun analyticsServiceName(): String = "muqeem"
}
