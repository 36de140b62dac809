/*
 * Kodein type token for an IndividualRemote used by the PDF use case.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.IndividualRemote
import org.kodein.di.TypeReference

class EjarContractDetailsPdfRemoteType : TypeReference<IndividualRemote>()
