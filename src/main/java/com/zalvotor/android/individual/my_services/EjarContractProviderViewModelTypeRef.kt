/*
 * Type token for EjarContractDetailsViewModel, used to look up that view model in Kodein.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.my_services.rental_contracts.details.EjarContractDetailsViewModel
import org.kodein.di.TypeReference

class EjarContractProviderViewModelTypeRef : TypeReference<EjarContractDetailsViewModel>()
