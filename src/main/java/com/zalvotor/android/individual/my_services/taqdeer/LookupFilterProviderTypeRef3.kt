/*
 * A third LookupFilter TypeReference, with a type identical to its siblings.
 */
package com.zalvotor.android.individual.my_services.taqdeer

import com.zalvotor.android.data.model.LookupFilter
import org.kodein.di.TypeReference

class LookupFilterProviderTypeRef3 : TypeReference<LookupFilter>()
