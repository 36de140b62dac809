/*
 * Kodein type key for IndividualRemote, the first argument of VehicleRepository.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.IndividualRemote
import org.kodein.di.TypeReference

class MyVehiclesIndividualRemoteType : TypeReference<IndividualRemote>()
