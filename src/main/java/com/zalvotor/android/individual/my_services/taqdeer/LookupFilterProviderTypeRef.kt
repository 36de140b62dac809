/*
 * Captures LookupFilter, the type that the four filter providers here return.
 */
package com.zalvotor.android.individual.my_services.taqdeer

import com.zalvotor.android.data.model.LookupFilter
import org.kodein.di.TypeReference

class LookupFilterProviderTypeRef : TypeReference<LookupFilter>()
