/*
 * Captures List<Class<out Id>>, which is a different key from the Id.CitizenId list.
 */
package com.zalvotor.android.individual.my_services.taqdeer

import com.zalvotor.android.data.model.Id
import org.kodein.di.TypeReference

class IdClassListBindTypeRef : TypeReference<List<Class<out Id>>>()
