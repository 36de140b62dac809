/*
 * Captures SuccessContentFactory.AppointmentCancelledFactory as a Kodein type reference, so it can
 * be turned into a type token.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.individual.gov.appointment.success.SuccessContentFactory
import org.kodein.di.TypeReference

class AppointmentCancelledFactoryType : TypeReference<SuccessContentFactory.AppointmentCancelledFactory>()
