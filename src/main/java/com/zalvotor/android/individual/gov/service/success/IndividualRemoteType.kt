/*
 * Captures IndividualRemote as a Kodein type token through TypeReference's generic superclass.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.data.IndividualRemote
import org.kodein.di.TypeReference

class IndividualRemoteType : TypeReference<IndividualRemote>()
