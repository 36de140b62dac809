/*
 * Kodein type token for IndividualRemote, used when building GetLabourImportations.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.IndividualRemote
import org.kodein.di.TypeReference

class GetLabourImportationsIndividualRemoteType : TypeReference<IndividualRemote>()
