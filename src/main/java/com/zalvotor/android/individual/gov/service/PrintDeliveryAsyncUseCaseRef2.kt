/*
 * Captures the same AsyncUseCase<PrintDeliveryFormInput, PdfDownloadResponse> type in its own
 * subclass, for lookups through Kodein's TT.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.PdfDownloadResponse
import com.zalvotor.android.individual.gov.service.passport.print.usecase.PrintDeliveryFormInput
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class PrintDeliveryAsyncUseCaseRef2 :
    TypeReference<AsyncUseCase<PrintDeliveryFormInput, PdfDownloadResponse>>()
