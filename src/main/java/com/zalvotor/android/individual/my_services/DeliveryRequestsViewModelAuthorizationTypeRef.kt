/*
 * Type key that DeliveryRequestsViewModelProvider uses to fetch the AuthorizationRepository from
 * Kodein.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.repository.AuthorizationRepository
import org.kodein.di.TypeReference

class DeliveryRequestsViewModelAuthorizationTypeRef : TypeReference<AuthorizationRepository>()
