/*
 * Kodein type token for AsyncUseCase from String to PdfDownloadResponse, identical to
 * VehicleAuthorizationUseCaseBindType.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.data.model.PdfDownloadResponse
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class VehicleAuthorizationUseCaseType : TypeReference<AsyncUseCase<String, PdfDownloadResponse>>()
