/*
 * Captures the type of an async use case from Boolean to UserDetailed, matching the cast in
 * RefreshTokenProvider7.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.UserDetailed
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

internal class RefreshTokenProvider8CreatorType :
    TypeReference<AsyncUseCase<Boolean, UserDetailed>>()
