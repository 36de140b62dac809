/*
 * Type key for the AuthorizationRepository that GetDeliveryRequestsProvider resolves from Kodein.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.repository.AuthorizationRepository
import org.kodein.di.TypeReference

class GetDeliveryRequestsAuthorizationTypeRef : TypeReference<AuthorizationRepository>()
