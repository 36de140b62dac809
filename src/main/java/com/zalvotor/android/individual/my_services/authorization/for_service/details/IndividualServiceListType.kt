/*
 * Kodein type token for a List of IndividualService values, with the element type kept.
 */
package com.zalvotor.android.individual.my_services.authorization.for_service.details

import com.zalvotor.android.data.model.IndividualService
import org.kodein.di.TypeReference

internal class IndividualServiceListType : TypeReference<List<IndividualService>>() {
}
