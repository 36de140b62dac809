/*
 * Kodein type reference for AuthorizationRepository, read by RenewIqamaSessionFactory.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.repository.AuthorizationRepository
import org.kodein.di.TypeReference

class RenewIqamaAuthorizationRepositoryRef : TypeReference<AuthorizationRepository>()
