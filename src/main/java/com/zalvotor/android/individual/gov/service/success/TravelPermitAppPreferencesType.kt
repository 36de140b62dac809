/*
 * Kodein type token naming AppPreferences, captured by subclassing TypeReference.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zenrenex.data.AppPreferences
import org.kodein.di.TypeReference

class TravelPermitAppPreferencesType : TypeReference<AppPreferences>()
