/*
 * Type token for an async use case taking a Boolean and producing UserDetailed.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.UserDetailed
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

internal class ListUserDetailsUseCaseType : TypeReference<AsyncUseCase<Boolean, UserDetailed>>()
