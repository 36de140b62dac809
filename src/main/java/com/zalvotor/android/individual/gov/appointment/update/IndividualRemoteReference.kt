/*
 * Supplies a Kodein type token for IndividualRemote, used to key bindings.
 */
package com.zalvotor.android.individual.gov.appointment.update

import com.zalvotor.android.data.IndividualRemote
import org.kodein.di.TypeReference

class IndividualRemoteReference : TypeReference<IndividualRemote>()
