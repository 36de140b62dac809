/*
 * Kodein type token that names ServiceAuthorizationDetailsViewModel as a binding or lookup key.
 */
package com.zalvotor.android.individual.my_services.authorization.for_service.details

import org.kodein.di.TypeReference

internal class DetailsModuleProvider1:
        TypeReference<ServiceAuthorizationDetailsViewModel>()
