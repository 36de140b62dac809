/*
 * Captures the nested SuccessContentFactory.AppointmentBookedFactory type as a Kodein key through
 * the superclass type argument.
 */
package com.zalvotor.android.individual.gov.appointment.create

import com.zalvotor.android.individual.gov.appointment.success.SuccessContentFactory
import org.kodein.di.TypeReference

class AppointmentBookedFactoryTypeRef11 :
    TypeReference<SuccessContentFactory.AppointmentBookedFactory>()
