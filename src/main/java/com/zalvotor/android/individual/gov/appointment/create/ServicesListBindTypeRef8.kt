/*
 * Preserves the generic List<IndividualService> type that erasure would otherwise lose.
 */
package com.zalvotor.android.individual.gov.appointment.create

import com.zalvotor.android.data.model.IndividualService
import org.kodein.di.TypeReference

class ServicesListBindTypeRef8 : TypeReference<List<IndividualService>>()
