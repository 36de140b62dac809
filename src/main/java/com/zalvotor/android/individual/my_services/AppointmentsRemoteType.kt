/*
 * Captures IndividualRemote as a type reference for building a Kodein key with TT.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.IndividualRemote
import org.kodein.di.TypeReference

internal class AppointmentsRemoteType : TypeReference<IndividualRemote>()
