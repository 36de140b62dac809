/*
 * Type token naming IndividualRemote, resolved by GetPrisonAppointmentBinding.
 */
package com.zalvotor.android.individual.gov.appointment.prison.details

import com.zalvotor.android.data.IndividualRemote
import org.kodein.di.TypeReference

class GetPrisonAppointmentBindingRemoteType : TypeReference<IndividualRemote>()
