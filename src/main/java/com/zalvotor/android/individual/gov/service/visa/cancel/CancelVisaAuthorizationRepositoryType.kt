/*
 * Type token for AuthorizationRepository, a named TypeReference subclass with no generic
 * arguments.
 */
package com.zalvotor.android.individual.gov.service.visa.cancel

import com.zalvotor.android.data.repository.AuthorizationRepository
import org.kodein.di.TypeReference

class CancelVisaAuthorizationRepositoryType : TypeReference<AuthorizationRepository>()
