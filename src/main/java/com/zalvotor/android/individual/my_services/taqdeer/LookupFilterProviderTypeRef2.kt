/*
 * A second LookupFilter TypeReference, which captures the same type as the first.
 */
package com.zalvotor.android.individual.my_services.taqdeer

import com.zalvotor.android.data.model.LookupFilter
import org.kodein.di.TypeReference

class LookupFilterProviderTypeRef2 : TypeReference<LookupFilter>()
