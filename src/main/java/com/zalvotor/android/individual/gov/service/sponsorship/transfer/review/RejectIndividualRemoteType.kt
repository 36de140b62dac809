/*
 * Kodein type token for the IndividualRemote used by the reject transfer binding.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.transfer.review

import com.zalvotor.android.data.IndividualRemote
import org.kodein.di.TypeReference

class RejectIndividualRemoteType : TypeReference<IndividualRemote>()
