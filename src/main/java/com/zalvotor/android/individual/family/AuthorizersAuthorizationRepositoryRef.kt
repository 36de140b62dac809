/*
 * Kodein type reference that lets AuthorizersFactory request an AuthorizationRepository.
 */
package com.zalvotor.android.individual.family

import com.zalvotor.android.data.repository.AuthorizationRepository

import org.kodein.di.TypeReference

class AuthorizersAuthorizationRepositoryRef : TypeReference<AuthorizationRepository>()
