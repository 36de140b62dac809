/*
 * Kodein type token for the IndividualRemote used by the accept transfer binding.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.transfer.review

import com.zalvotor.android.data.IndividualRemote
import org.kodein.di.TypeReference

class AcceptIndividualRemoteType : TypeReference<IndividualRemote>()
