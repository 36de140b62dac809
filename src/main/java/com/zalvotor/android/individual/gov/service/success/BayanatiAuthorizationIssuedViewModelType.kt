/*
 * Type reference to the Bayanati view model; it yields the same Kodein key as the ProviderType
 * reference.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.individual.my_services.authorization.bayanati.success.BayanatiAuthorizationIssuedViewModel
import org.kodein.di.TypeReference

class BayanatiAuthorizationIssuedViewModelType :
    TypeReference<BayanatiAuthorizationIssuedViewModel>()
