/*
 * Captures SuccessContentFactory; the ProviderType reference captures the same type and therefore
 * the same key.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.individual.gov.appointment.success.SuccessContentFactory
import org.kodein.di.TypeReference

class PrisonAppointmentSuccessContentFactoryBindType :
    TypeReference<SuccessContentFactory>()
