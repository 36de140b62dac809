/*
 * Type reference for SuccessContentFactory, matching the BindType reference's captured type
 * exactly.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.individual.gov.appointment.success.SuccessContentFactory
import org.kodein.di.TypeReference

class PrisonAppointmentSuccessContentFactoryProviderType :
    TypeReference<SuccessContentFactory>()
