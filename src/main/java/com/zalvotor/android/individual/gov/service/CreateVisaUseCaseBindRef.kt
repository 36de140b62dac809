/*
 * Kodein type token for AsyncUseCase from CreateVisaInput to VisaTransaction, the same type that
 * CreateVisaAsyncUseCaseRef captures.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.VisaTransaction
import com.zalvotor.android.individual.gov.service.visa.exit_re_entry.usecase.CreateVisaInput
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class CreateVisaUseCaseBindRef : TypeReference<AsyncUseCase<CreateVisaInput, VisaTransaction>>()
