/*
 * Preserves the generic List<IndividualService> type as a Kodein key despite erasure.
 */
package com.zalvotor.android.individual.gov.appointment.create

import com.zalvotor.android.data.model.IndividualService
import org.kodein.di.TypeReference

class ServicesListTypeRef4 : TypeReference<List<IndividualService>>()
