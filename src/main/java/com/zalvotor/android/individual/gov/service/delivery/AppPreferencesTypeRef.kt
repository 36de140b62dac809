/*
 * Kodein type token that captures AppPreferences for container lookups.
 */
package com.zalvotor.android.individual.gov.service.delivery

import com.zenrenex.data.AppPreferences
import org.kodein.di.TypeReference

class AppPreferencesTypeRef : TypeReference<AppPreferences>()
