/*
 * Kodein type token for IndividualRemote, resolved by GetNationalAddressesProvider.
 */
package com.zalvotor.android.individual.gov.service.delivery

import com.zalvotor.android.data.IndividualRemote
import org.kodein.di.TypeReference

class NationalAddressesIndividualRemoteRef : TypeReference<IndividualRemote>()
