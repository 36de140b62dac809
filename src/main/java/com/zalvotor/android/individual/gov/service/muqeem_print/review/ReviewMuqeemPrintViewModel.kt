/*
 * Drives the Muqeem print review screen, choosing on creation between fetching an existing print
 * as a PDF and checking whether a new print can be made. The check leads to one of three results:
 * a form of beneficiary details, an expiry message, or a PDF download. Screen state, the print
 * request result and the PDF viewer intent each go out through a separate LiveData (`watch`,
 * `watchTransaction`, `watchPdf`). Every remote call runs through `execute` with an AsyncUseCase.
 * Failures pass through errorHandler into the LiveData that started the call.
 */
package com.zalvotor.android.individual.gov.service.muqeem_print.review

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.Muqeem
import com.zalvotor.android.data.model.MuqeemPrintTransaction
import com.zalvotor.android.data.model.PdfDownloadResponse
import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.muqeem_print.usecase.CanPrintMuqeemInput
import com.zalvotor.android.individual.gov.service.muqeem_print.usecase.CreateMuqeemPrintInput
import com.zalvotor.android.individual.gov.service.muqeem_print.usecase.DownloadMuqeemPdfInput
import com.zalvotor.android.individual.writeFileToDisk
import com.zalvotor.android.network.models.toBeneficiaryType
import com.zenrenex.common.PdfViewerIntentFactory
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.data.date.formatDate
import java.io.File
import java.util.Calendar
import java.util.Date

class ReviewMuqeemPrintViewModel(
    private val personDetails: PersonDetails,
    private val createMuqeemPrint: AsyncUseCase<CreateMuqeemPrintInput, MuqeemPrintTransaction>,
    private val errorHandler: ErrorHandler,
    private val canPrintMuqeem: AsyncUseCase<CanPrintMuqeemInput, Muqeem>,
    private val downloadMuqeem: AsyncUseCase<DownloadMuqeemPdfInput, PdfDownloadResponse>,
    private val pdfViewerIntentFactory: PdfViewerIntentFactory,
    private val filesDirectory: File,
    private val dateFormatter: DateFormatter,
    private val individualServices: List<IndividualService>,
    appPreferences: AppPreferences
) : BaseViewModel() {

    /**
     * Carries the form items or the expiry message. A PDF download never posts here; its state
     * goes only to pdfLiveData.
     */
    val liveData = MutableLiveData<ViewState<PrintMuqeemViewState>>()
    /**
     * Has no value until `initialize` runs. Calling `requestMuqeemPrint` or `watchTransaction`
     * before then throws UninitializedPropertyAccessException.
     */
    lateinit var transactionLiveData: MutableLiveData<ViewState<MuqeemPrintTransactionViewObject>>
    private val pdfLiveData = MutableLiveData<ViewState<Intent>>()
    /**
     * The time is captured once, when the ViewModel is built, so expiry is judged against that
     * moment, not against the time of the later response.
     */
    private val calendar = Calendar.getInstance()
    private val language = appPreferences.getLanguage()

    /**
     * Set only after a successful download, then read by `showPdf` to build the viewer intent.
     */
    private var pdfFile: File? = null

    /**
     * Kotlin runs initializers in declaration order, and every field above is declared before this
     * block. If a field were moved below it, `initProcess` would see that field uninitialized.
     */
    init {
        initProcess()
    }

    fun initProcess() {
        // A Muqeem print that is already among the services is shown directly as a PDF
        if (individualServices.contains(IndividualService.MUQEEM_PRINT)) downloadPdf()
        else load()
    }

    /**
     * Each call replaces the LiveData, so observers attached to the previous instance stop getting
     * updates.
     */
    fun initialize() {
        transactionLiveData = MutableLiveData()
    }

    /**
     * Each identity call sends the id value together with the role mapped to a beneficiary type.
     */
    fun load() {
        liveData.postValue(ViewState.loading())
        execute {
            canPrintMuqeem.execute(
                CanPrintMuqeemInput(
                    personDetails.id.value,
                    personDetails.role.toBeneficiaryType()
                ),
                onSuccess = {
                    checkExpiry(it)
                },
                onEmpty = {
                    liveData.postValue(
                        ViewState.success(
                            PrintMuqeemViewState(
                                items = buildItems()
                            )
                        )
                    )
                },
                onError = {
                    liveData.postValue(errorHandler(it))
                }
            )
        }
    }

    /**
     * If the Muqeem has no expiry date, neither branch runs and nothing more is posted.
     */
    private fun checkExpiry(muqeemPrint: Muqeem) {
        muqeemPrint.expiryDate?.let {
            if (isExpired(it)) showExpiredMessage(muqeemPrint)
            else downloadPdf()
        }
    }

    private fun isExpired(expiryDate: Date): Boolean {
        // `after` is strict. A print expiring yesterday counts as expired. One whose expiry equals
        // the captured instant does not.
        return calendar.time.after(expiryDate)
    }

    /**
     * Posts loading on pdfLiveData, not liveData, so the form observer is not disturbed.
     */
    private fun downloadPdf() {
        pdfLiveData.postValue(ViewState.loading())
        execute {
            downloadMuqeem.execute(
                DownloadMuqeemPdfInput(
                    personDetails.id.value,
                    personDetails.role.toBeneficiaryType()
                ), onSuccess = {
                    pdfFile = it.writeFileToDisk(filesDirectory)
                    showPdf()
                },
                onError = {
                    pdfLiveData.postValue(errorHandler(it))
                }
            )
        }
    }

    private fun showPdf() {
        pdfLiveData.postValue(
            // A null intent (no PDF viewer installed) goes on to the screen, which offers to find one.
            ViewState.success(pdfViewerIntentFactory.createViewPdfIntentFrom(pdfFile)) as ViewState<Intent>
        )
    }

    /**
     * The expiry date is formatted as a short date and put into the template string. The items are
     * emptied so that no form appears alongside the message.
     */
    private fun showExpiredMessage(muqeemPrint: Muqeem) {
        muqeemPrint.expiryDate?.let {
            val expirationDate =
                formatDate(it, dateFormatter = dateFormatter, dateType = DateFormatter.Type.SHORT_DATE)
            val expirationMessage = Resource.TextId(R.string.template_muqeem_print_expired, expirationDate)
            liveData.postValue(
                ViewState.success(
                    PrintMuqeemViewState(
                        isMuqeemExpired = true,
                        expiryMessage = expirationMessage,
                        items = emptyList()
                    )
                )
            )
        }
    }

    /**
     * On success, the beneficiary id value is paired with the returned transaction for the screen.
     */
    fun requestMuqeemPrint() {
        transactionLiveData.postValue(ViewState.loading())
        execute {
            createMuqeemPrint.execute(
                CreateMuqeemPrintInput(
                    personDetails.id.value,
                    personDetails.role.toBeneficiaryType()
                ),
                onSuccess = {
                    transactionLiveData.postValue(
                        ViewState.success(
                            MuqeemPrintTransactionViewObject(
                                personDetails.id.value,
                                it
                            )
                        )
                    )
                },
                onError = {
                    transactionLiveData.postValue(errorHandler.invoke(it))
                }
            )
        }
    }

    /**
     * Rebuilds the same beneficiary form that the empty result in `load` shows. This lets the user
     * ask for a new print after an expiry message without calling the service again.
     */
    fun requestNewMuqeem() {
        liveData.postValue(
            ViewState.success(
                PrintMuqeemViewState(
                    items = buildItems()
                )
            )
        )
    }

    fun watch(): MutableLiveData<ViewState<PrintMuqeemViewState>> = liveData

    fun watchTransaction(): MutableLiveData<ViewState<MuqeemPrintTransactionViewObject>> =
        transactionLiveData

    private fun buildItems(): List<Item2> {
        return listOf(
            Item2.Section(
                title = Resource.TextId(R.string.beneficiary_information)
            ),
            Item2.Information(
                title = Resource.TextId(R.string.name),
                value = Resource.TextString(personDetails.fullName?.getValue(language) ?: "-")
            ),
            Item2.Information(
                title = Resource.TextId(personDetails.id.formNameRes),
                value = Resource.TextString(personDetails.id.value)
            ),
            Item2.Information(
                title = Resource.TextId(R.string.occupation),
                value = Resource.TextString(personDetails.occupation)
            )
        )
    }

    fun watchPdf(): MutableLiveData<ViewState<Intent>> = pdfLiveData
}
