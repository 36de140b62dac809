package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.IndividualRemote
import org.kodein.di.TypeReference

/**
 * Key for the IndividualRemote that GetTravellingRecords reads from.
 */
class IndividualRemoteType : TypeReference<IndividualRemote>()
