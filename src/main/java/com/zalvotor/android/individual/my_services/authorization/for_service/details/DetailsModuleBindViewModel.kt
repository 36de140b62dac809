package com.zalvotor.android.individual.my_services.authorization.for_service.details

import org.kodein.di.TypeReference

/* ViewModel provider binding */

internal class DetailsModuleBindViewModel:
        TypeReference<ServiceAuthorizationDetailsViewModel>()
