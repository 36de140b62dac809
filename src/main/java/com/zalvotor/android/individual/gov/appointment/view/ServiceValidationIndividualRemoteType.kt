/*
 * Kodein type token for IndividualRemote, used by the ServiceValidationBinding lookup.
 */
package com.zalvotor.android.individual.gov.appointment.view

import com.zalvotor.android.data.IndividualRemote
import org.kodein.di.TypeReference

class ServiceValidationIndividualRemoteType : TypeReference<IndividualRemote>()
