/*
 * Captures the IndividualRemote type so Kodein can resolve it by TypeToken.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.IndividualRemote

import org.kodein.di.TypeReference

class RentalContractsIndividualRemoteRef : TypeReference<IndividualRemote>()
