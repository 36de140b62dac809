/*
 * Type token for List<IndividualService>, so the element type outlives erasure through the
 * supertype.
 */
package com.zalvotor.android.individual.gov.service.visa.final_exit

import com.zalvotor.android.data.model.IndividualService
import org.kodein.di.TypeReference

class IndividualServiceListTypeRef : TypeReference<List<IndividualService>>()
