/*
 * Type token for IndividualRemote as a named TypeReference subclass.
 */
package com.zalvotor.android.individual.gov.service.visa.cancel

import com.zalvotor.android.data.IndividualRemote
import org.kodein.di.TypeReference

class CancelVisaIndividualRemoteType : TypeReference<IndividualRemote>()
