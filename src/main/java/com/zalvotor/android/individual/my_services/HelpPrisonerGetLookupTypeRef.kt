/*
 * Kodein type token that lets GetLookup be resolved by its type.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.lookup.usecase.GetLookup
import org.kodein.di.TypeReference

class HelpPrisonerGetLookupTypeRef : TypeReference<GetLookup>()
