/*
 * Kodein type reference for IndividualRemote, read by GetIqamaDetailsFactory.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.IndividualRemote
import org.kodein.di.TypeReference

class GetIqamaDetailsIndividualRemoteRef : TypeReference<IndividualRemote>()
