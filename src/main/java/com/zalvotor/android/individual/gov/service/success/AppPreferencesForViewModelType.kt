/*
 * Kodein type token that captures AppPreferences through its generic supertype.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zenrenex.data.AppPreferences
import org.kodein.di.TypeReference

class AppPreferencesForViewModelType : TypeReference<AppPreferences>()
