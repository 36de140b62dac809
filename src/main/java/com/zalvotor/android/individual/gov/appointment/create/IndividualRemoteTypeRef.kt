/*
 * Captures IndividualRemote as a Kodein type key through the superclass argument.
 */
package com.zalvotor.android.individual.gov.appointment.create

import com.zalvotor.android.data.IndividualRemote
import org.kodein.di.TypeReference

class IndividualRemoteTypeRef : TypeReference<IndividualRemote>()
