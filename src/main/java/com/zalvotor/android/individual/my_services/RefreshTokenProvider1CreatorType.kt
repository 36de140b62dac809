/*
 * Type token for an AsyncUseCase that takes a Boolean and yields UserDetailed.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.UserDetailed
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

class RefreshTokenProvider1CreatorType : TypeReference<AsyncUseCase<Boolean, UserDetailed>>()
