/*
 * Kodein type reference that carries the AppPreferences type for lookups.
 */
package com.zalvotor.android.individual.gov.service

import com.zenrenex.data.AppPreferences
import org.kodein.di.TypeReference

class AppPreferencesRef : TypeReference<AppPreferences>()
