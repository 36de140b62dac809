/*
 * Type token that names AppointmentSuccessFragment.Direction so Kodein can bind or find it by
 * type.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.individual.gov.appointment.success.AppointmentSuccessFragment
import org.kodein.di.TypeReference

class AppointmentSuccessDirectionBindRef : TypeReference<AppointmentSuccessFragment.Direction>()
