/*
 * Captures the AppointmentTransaction model type as a Kodein type reference.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.data.model.AppointmentTransaction
import org.kodein.di.TypeReference

class AppointmentTransactionType : TypeReference<AppointmentTransaction>()
