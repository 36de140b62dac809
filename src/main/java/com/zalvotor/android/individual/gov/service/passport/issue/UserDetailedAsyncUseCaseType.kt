/*
 * Captures AsyncUseCase<Boolean, UserDetailed>, the type that the RefreshTokenUseCase factories
 * cast their provider's result to.
 */
package com.zalvotor.android.individual.gov.service.passport.issue

import com.zalvotor.android.data.model.UserDetailed
import com.zenrenex.common.usecase.AsyncUseCase

import org.kodein.di.TypeReference

internal class UserDetailedAsyncUseCaseType : TypeReference<AsyncUseCase<Boolean, UserDetailed>>()
