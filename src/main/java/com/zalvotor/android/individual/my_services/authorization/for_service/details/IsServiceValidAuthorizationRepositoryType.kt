/*
 * Kodein type token that IsServiceValidBinding uses to resolve the AuthorizationRepository.
 */
package com.zalvotor.android.individual.my_services.authorization.for_service.details

import com.zalvotor.android.data.repository.AuthorizationRepository
import org.kodein.di.TypeReference

internal class IsServiceValidAuthorizationRepositoryType :
    TypeReference<AuthorizationRepository>()
