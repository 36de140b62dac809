/*
 * Kodein type token that GetUserDetailedBinding uses to resolve the UserRepository.
 */
package com.zalvotor.android.individual.my_services.authorization.for_service.details

import com.zalvotor.android.data.repository.UserRepository
import org.kodein.di.TypeReference

internal class GetUserDetailedUserRepositoryType : TypeReference<UserRepository>()
