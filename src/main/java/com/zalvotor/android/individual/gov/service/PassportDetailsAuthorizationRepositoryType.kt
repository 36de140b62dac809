/*
 * Kodein type token for the AuthorizationRepository that the passport details bindings resolve.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.repository.AuthorizationRepository
import org.kodein.di.TypeReference

class PassportDetailsAuthorizationRepositoryType : TypeReference<AuthorizationRepository>()
