/*
 * Type token that lets Kodein bind or resolve an AppointmentTransaction by type.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.data.model.AppointmentTransaction
import org.kodein.di.TypeReference

class AppointmentTransactionBindRef : TypeReference<AppointmentTransaction>()
