/*
 * Kodein type token that captures IndividualRemote as a generic type.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.IndividualRemote
import org.kodein.di.TypeReference

class VehicleDetailsIndividualRemoteType : TypeReference<IndividualRemote>()
