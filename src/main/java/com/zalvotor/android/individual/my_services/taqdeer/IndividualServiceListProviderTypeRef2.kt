/*
 * A second List<IndividualService> reference, which captures exactly the same type as its sibling.
 */
package com.zalvotor.android.individual.my_services.taqdeer

import com.zalvotor.android.data.model.IndividualService
import org.kodein.di.TypeReference

class IndividualServiceListProviderTypeRef2 : TypeReference<List<IndividualService>>()
