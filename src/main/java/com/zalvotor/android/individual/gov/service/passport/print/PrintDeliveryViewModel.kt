package com.zalvotor.android.individual.gov.service.passport.print

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.PdfDownloadResponse
import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.individual.writeFileToDisk
import com.zalvotor.android.individual.gov.service.passport.print.usecase.PrintDeliveryFormInput
import com.zenrenex.common.PdfViewerIntentFactory
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.renderer.ViewState
import java.io.File

class PrintDeliveryViewModel(
    private val personDetails: PersonDetails?, // The details of the person whose passport PDF is requested
    private val passportBeneficiaryType: BeneficiaryType, // The type of beneficiary
    private val getPassportPdf: AsyncUseCase<PrintDeliveryFormInput, PdfDownloadResponse>, // The Pdf use case to be used
    private val errorHandler: ErrorHandler, // The provided error handler
    private val filesDirectory: File, // The Directory to be used to store the Pdf File
    private val pdfViewerIntentFactory: PdfViewerIntentFactory,
    private val isMinor : Boolean
) : BaseViewModel() {

    private val noPdfState = MutableLiveData<ViewState<Unit>>()
    fun watchNoPdf() = noPdfState // Allows the Views to observe the above LiveData


    private val passportPdfState = MutableLiveData<ViewState<Intent>>() // Stores the passport Files state
    fun watchPassportPdf() = passportPdfState // Allows the Views to observe the above LiveData

    /**
     * Replaced by each successful download.
     */
    private var pdfFile: File? = null // Stores a reference to the downloaded passport PDF

    /**
     * Creating the view model starts the download, so the view only has to observe
     * passportPdfState.
     */
    init {
        downloadPassportPdf()
    }

    /**
     * Downloads the passport PDF, stores it on disk and posts an intent to view it
     */
    fun downloadPassportPdf() {
        // Loading is posted before the work starts, so observers see it even on a repeated call.
        passportPdfState.postValue(ViewState.loading())
        execute {
            // A missing person or id is sent as an empty beneficiary number rather than a null.
            val input = PrintDeliveryFormInput(
                passportBeneficiaryType = passportBeneficiaryType,
                dependantId = personDetails?.id?.value.orEmpty(),
                isMinor = isMinor
            )

            // On success the file is written first and its reference kept, then the view intent is
            // built from that file. On failure the error handler's state replaces the loading
            // state.
            getPassportPdf.execute(input,
                onSuccess = { response ->
                    pdfFile =
                        response.writeFileToDisk(filesDirectory)
                    passportPdfState.postValue(
                        ViewState.success(
                            pdfViewerIntentFactory.createViewPdfIntentFrom(
                                pdfFile!!
                            )
                        ) as ViewState<Intent>
                    )
                },
                onError = { error ->
                    passportPdfState.postValue(errorHandler.invoke(error))
                }
            )
        }
    }
}
