/*
 * Type token for an async use case that maps a Boolean to UserDetailed, the same type as
 * ListUserDetailsUseCaseType.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.UserDetailed
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

internal class UserDetailsUseCaseType : TypeReference<AsyncUseCase<Boolean, UserDetailed>>()
