/*
 * Captures the service-created view model type; TT keys on it, matching the ViewModelType
 * reference.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.individual.my_services.authorization.for_service.success.ServiceAuthorizationCreatedViewModel
import org.kodein.di.TypeReference

class ServiceAuthorizationCreatedProviderType : TypeReference<ServiceAuthorizationCreatedViewModel>()
