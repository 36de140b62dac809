/*
 * Captures AsyncUseCase<CreateVisaInput, VisaTransaction> with both type arguments kept at
 * runtime, so Kodein matches that exact generic binding and not the raw type.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.VisaTransaction
import com.zalvotor.android.individual.gov.service.visa.exit_re_entry.usecase.CreateVisaInput
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

internal class ReviewIssueIqamaCreateVisaUseCaseRef :
    TypeReference<AsyncUseCase<CreateVisaInput, VisaTransaction>>()
