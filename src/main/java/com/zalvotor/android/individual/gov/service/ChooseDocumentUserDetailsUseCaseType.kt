package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.UserDetailed
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

/**
 * [ChooseDocumentUserDetailsUseCaseType] provides [AsyncUseCase] of [Boolean] and [UserDetailed] class.
 */
class ChooseDocumentUserDetailsUseCaseType :
        TypeReference<AsyncUseCase<Boolean, UserDetailed>>()
