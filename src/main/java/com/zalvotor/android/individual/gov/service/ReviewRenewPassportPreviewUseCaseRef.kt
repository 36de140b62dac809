/*
 * Kodein type token for the async use case mapping PassportPreviewInfoInput to PassportPreInfo,
 * keeping both generic arguments at runtime.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.PassportPreInfo
import com.zalvotor.android.individual.gov.service.passport.issue.usecase.PassportPreviewInfoInput
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class ReviewRenewPassportPreviewUseCaseRef :
    TypeReference<AsyncUseCase<PassportPreviewInfoInput, PassportPreInfo>>()
