/*
 * Captures the EjarContractsListViewModel type so Kodein can resolve the view model by TypeToken.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.my_services.rental_contracts.list.EjarContractsListViewModel

import org.kodein.di.TypeReference

class RentalContractsListViewModelRef : TypeReference<EjarContractsListViewModel>()
