/*
 * Kodein type reference that lets PersonsViewModelFactory request an AuthorizationRepository.
 */
package com.zalvotor.android.individual.family

import com.zalvotor.android.data.repository.AuthorizationRepository

import org.kodein.di.TypeReference

class PersonsAuthorizationRepositoryRef : TypeReference<AuthorizationRepository>()
