package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.data.IndividualRemote
import org.kodein.di.TypeReference

/**
 * Type token for IndividualRemote, used when building GetPrisonAppointmentPdf.
 */
class IndividualRemoteType : TypeReference<IndividualRemote>()
