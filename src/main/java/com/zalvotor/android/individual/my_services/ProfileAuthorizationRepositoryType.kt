/*
 * A Kodein type token that holds the full generic type AuthorizationRepository, used for instance
 * lookups.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.repository.AuthorizationRepository
import org.kodein.di.TypeReference

class ProfileAuthorizationRepositoryType : TypeReference<AuthorizationRepository>()
