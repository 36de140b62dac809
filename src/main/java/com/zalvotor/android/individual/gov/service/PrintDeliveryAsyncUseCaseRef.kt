/*
 * Kodein type key for an async use case from PrintDeliveryFormInput to PdfDownloadResponse;
 * subclassing keeps both generic arguments at runtime despite erasure.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.PdfDownloadResponse
import com.zalvotor.android.individual.gov.service.passport.print.usecase.PrintDeliveryFormInput
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class PrintDeliveryAsyncUseCaseRef :
    TypeReference<AsyncUseCase<PrintDeliveryFormInput, PdfDownloadResponse>>()
