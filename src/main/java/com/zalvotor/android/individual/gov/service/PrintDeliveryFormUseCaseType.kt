/*
 * Type token for the use case that takes a PrintDeliveryFormInput and yields a
 * PdfDownloadResponse, keeping both generic arguments for Kodein.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.PdfDownloadResponse
import com.zalvotor.android.individual.gov.service.passport.print.usecase.PrintDeliveryFormInput
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class PrintDeliveryFormUseCaseType : TypeReference<AsyncUseCase<PrintDeliveryFormInput, PdfDownloadResponse>>()
