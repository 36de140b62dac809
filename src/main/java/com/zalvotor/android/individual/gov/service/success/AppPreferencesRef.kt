/*
 * Captures AppPreferences as a Kodein type token for lookups by type.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zenrenex.data.AppPreferences
import org.kodein.di.TypeReference

class AppPreferencesRef : TypeReference<AppPreferences>()
