/*
 * Builds the passport print-delivery view model from the seven constructor values it holds,
 * passing them unchanged and in the view model's own parameter order. That view model starts its
 * PDF download in init, so each create call starts a download.
 */
package com.zalvotor.android.individual.gov.service.passport.print

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.PdfDownloadResponse
import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.individual.gov.service.passport.print.usecase.PrintDeliveryFormInput
import com.zenrenex.common.PdfViewerIntentFactory
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.usecase.AsyncUseCase
import java.io.File

/**
 * Silences the warning raised by the unchecked cast to T in create.
 */
@Suppress("UNCHECKED_CAST")
class PrintDeliveryViewModelFactory(
    private val personDetails: PersonDetails?,
    private val passportBeneficiaryType: BeneficiaryType,
    private val getPassportPdf: AsyncUseCase<PrintDeliveryFormInput, PdfDownloadResponse>,
    private val errorHandler: ErrorHandler,
    private val filesDirectory: File,
    private val pdfViewerIntentFactory: PdfViewerIntentFactory,
    private val isMinor : Boolean
) : ViewModelProvider.Factory {

    /**
     * modelClass is never consulted, so every request yields a new PrintDeliveryViewModel cast to
     * T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        PrintDeliveryViewModel(
            personDetails,
            passportBeneficiaryType,
            getPassportPdf,
            errorHandler,
            filesDirectory,
            pdfViewerIntentFactory,
            isMinor
        ) as T
}
