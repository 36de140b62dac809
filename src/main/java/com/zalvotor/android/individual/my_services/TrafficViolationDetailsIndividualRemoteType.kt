/*
 * Kodein type key for an IndividualRemote binding, carrying its exact type.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.IndividualRemote
import org.kodein.di.TypeReference

class TrafficViolationDetailsIndividualRemoteType: TypeReference<IndividualRemote>()
