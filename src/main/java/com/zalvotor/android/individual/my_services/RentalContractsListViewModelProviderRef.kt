/*
 * Captures EjarContractsListViewModel for Kodein; without a tag, it keys the same binding as
 * RentalContractsListViewModelRef.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.my_services.rental_contracts.list.EjarContractsListViewModel

import org.kodein.di.TypeReference

class RentalContractsListViewModelProviderRef : TypeReference<EjarContractsListViewModel>()
