/*
 * Type token capturing IndividualRemote, which serves as the lookup key.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.IndividualRemote
import org.kodein.di.TypeReference

internal class IndividualRemoteForDetailsType : TypeReference<IndividualRemote>()
