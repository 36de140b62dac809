/*
 * Kodein type token that names AuthorizationRepository for binding and lookup.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.repository.AuthorizationRepository
import org.kodein.di.TypeReference

class AuthorizationRepositoryRef : TypeReference<AuthorizationRepository>()
