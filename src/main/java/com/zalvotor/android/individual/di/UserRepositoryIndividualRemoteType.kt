/*
 * Type token that keys the IndividualRemote lookup for the user repository binding.
 */
package com.zalvotor.android.individual.di

import com.zalvotor.android.data.IndividualRemote
import org.kodein.di.TypeReference

class UserRepositoryIndividualRemoteType : TypeReference<IndividualRemote>()
