/*
 * Captures AsyncUseCase<IssuePassportInput, PassportTransaction> with both type arguments kept, so
 * Kodein matches that exact generic binding.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.PassportTransaction
import com.zalvotor.android.individual.gov.service.passport.issue.usecase.IssuePassportInput
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

internal class ReviewIssuePassportBind3Type :
    TypeReference<AsyncUseCase<IssuePassportInput, PassportTransaction>>()
