/*
 * Kodein type token for an async use case taking a String and yielding a PdfDownloadResponse.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.data.model.PdfDownloadResponse
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class VehicleAuthorizationUseCaseBindType : TypeReference<AsyncUseCase<String, PdfDownloadResponse>>()
