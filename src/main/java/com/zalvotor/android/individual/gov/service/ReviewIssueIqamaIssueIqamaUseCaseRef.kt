/*
 * Captures AsyncUseCase<IssueIqamaInput, IqamaTransaction> with both type arguments kept at
 * runtime, so Kodein matches that exact generic binding and not the raw type.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.IqamaTransaction
import com.zalvotor.android.individual.gov.service.issue_iqama.usecase.IssueIqamaInput
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

internal class ReviewIssueIqamaIssueIqamaUseCaseRef :
    TypeReference<AsyncUseCase<IssueIqamaInput, IqamaTransaction>>()
