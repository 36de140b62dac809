/*
 * Kodein type token for an AsyncUseCase from String to Authorization.ServiceAuthorization; it
 * names the same type as AsyncUseCaseAuthorizationType.
 */
package com.zalvotor.android.individual.my_services.authorization.for_service.details

import com.zalvotor.android.data.model.Authorization
import com.zenrenex.common.usecase.AsyncUseCase
import org.kodein.di.TypeReference

internal class RefreshTokenAsyncUseCaseType :
    TypeReference<AsyncUseCase<String, Authorization.ServiceAuthorization>>() {

}
