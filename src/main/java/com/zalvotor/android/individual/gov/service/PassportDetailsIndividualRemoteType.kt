/*
 * Type token that the GetNationalAddresses binding uses to fetch IndividualRemote.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.IndividualRemote
import org.kodein.di.TypeReference

class PassportDetailsIndividualRemoteType : TypeReference<IndividualRemote>()
