/*
 * Type reference to the service-created view model, giving the same Kodein key as the ProviderType
 * reference.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.individual.my_services.authorization.for_service.success.ServiceAuthorizationCreatedViewModel
import org.kodein.di.TypeReference

class ServiceAuthorizationCreatedViewModelType :
    TypeReference<ServiceAuthorizationCreatedViewModel>()
