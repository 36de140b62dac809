/*
 * Kodein type token for an AsyncUseCase that maps a String to an
 * Authorization.ServiceAuthorization, with its generics kept at runtime.
 */
package com.zalvotor.android.individual.my_services.authorization.for_service.details

import com.zalvotor.android.data.model.Authorization
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

internal class AsyncUseCaseAuthorizationType :
    TypeReference<AsyncUseCase<String, Authorization.ServiceAuthorization>>()
