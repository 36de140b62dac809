/*
 * Captures List<Class<Id.CitizenId>> in full, so Kodein sees the element type.
 */
package com.zalvotor.android.individual.my_services.taqdeer

import com.zalvotor.android.data.model.Id
import org.kodein.di.TypeReference

class IdCitizenClassListProviderTypeRef : TypeReference<List<Class<Id.CitizenId>>>()
