/*
 * Kodein type token for AuthorizationRepository, used by the ServiceValidationBinding lookup.
 */
package com.zalvotor.android.individual.gov.appointment.view

import com.zalvotor.android.data.repository.AuthorizationRepository
import org.kodein.di.TypeReference

class ServiceValidationAuthorizationRepositoryType : TypeReference<AuthorizationRepository>()
