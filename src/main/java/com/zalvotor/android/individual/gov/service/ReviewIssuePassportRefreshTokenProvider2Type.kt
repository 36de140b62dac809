/*
 * Captures AsyncUseCase<PassportPreviewInfoInput, PassportPreInfo> with both type arguments kept
 * at runtime, so Kodein matches that exact generic binding.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.PassportPreInfo
import com.zalvotor.android.individual.gov.service.passport.issue.usecase.PassportPreviewInfoInput
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

internal class ReviewIssuePassportRefreshTokenProvider2Type :
    TypeReference<AsyncUseCase<PassportPreviewInfoInput, PassportPreInfo>>()
