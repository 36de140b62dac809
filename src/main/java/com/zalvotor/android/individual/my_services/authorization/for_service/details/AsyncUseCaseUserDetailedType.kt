/*
 * Kodein type token for an AsyncUseCase that takes a Boolean and yields a UserDetailed.
 */
package com.zalvotor.android.individual.my_services.authorization.for_service.details

import com.zalvotor.android.data.model.UserDetailed
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

internal class AsyncUseCaseUserDetailedType : TypeReference<AsyncUseCase<Boolean, UserDetailed>>()
