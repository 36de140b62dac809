/*
 * Kodein type token for AsyncUseCase from CreateVisaInput to VisaTransaction. Its superclass keeps
 * both type arguments after erasure.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.VisaTransaction
import com.zalvotor.android.individual.gov.service.visa.exit_re_entry.usecase.CreateVisaInput
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class CreateVisaAsyncUseCaseRef : TypeReference<AsyncUseCase<CreateVisaInput, VisaTransaction>>()
