/*
 * Captures the Bayanati view model type; TT keys on that type argument, so this matches
 * BayanatiAuthorizationIssuedViewModelType.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.individual.my_services.authorization.bayanati.success.BayanatiAuthorizationIssuedViewModel
import org.kodein.di.TypeReference

class BayanatiAuthorizationIssuedProviderType : TypeReference<BayanatiAuthorizationIssuedViewModel>()
