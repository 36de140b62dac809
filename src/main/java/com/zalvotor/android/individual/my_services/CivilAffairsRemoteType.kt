/*
 * CivilAffairsAppointmentsProvider resolves its IndividualRemote through this type reference.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.IndividualRemote
import org.kodein.di.TypeReference

internal class CivilAffairsRemoteType : TypeReference<IndividualRemote>()
