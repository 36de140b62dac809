package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.individual.my_services.authorization.for_service.success.ServiceAuthorizationProcessedViewModel
import org.kodein.di.TypeReference

/**
 * Type token for the [ServiceAuthorizationProcessedViewModel] provider.
 */
object ServiceAuthorizationProcessedViewModelProviderReference :
    TypeReference<ServiceAuthorizationProcessedViewModel>()
