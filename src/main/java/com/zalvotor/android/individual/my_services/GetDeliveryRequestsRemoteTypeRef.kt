/*
 * Type key for the IndividualRemote that its provider hands to GetDeliveryRequests.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.IndividualRemote
import org.kodein.di.TypeReference

class GetDeliveryRequestsRemoteTypeRef : TypeReference<IndividualRemote>()
