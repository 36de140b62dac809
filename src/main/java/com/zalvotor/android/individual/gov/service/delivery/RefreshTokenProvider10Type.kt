package com.zalvotor.android.individual.gov.service.delivery

import com.zalvotor.android.data.model.UserDetailed
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

/**
 * [TypeReference] of [AsyncUseCase] of [Boolean] as input and [UserDetailed] as output
 */
class RefreshTokenProvider10Type : TypeReference<AsyncUseCase<Boolean, UserDetailed>>()
