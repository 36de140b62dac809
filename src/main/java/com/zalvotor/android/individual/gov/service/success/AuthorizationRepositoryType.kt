/*
 * Captures AuthorizationRepository as a Kodein type token through TypeReference's generic
 * superclass.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.data.repository.AuthorizationRepository
import org.kodein.di.TypeReference

class AuthorizationRepositoryType : TypeReference<AuthorizationRepository>()
