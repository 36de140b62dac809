/*
 * Kodein type token carrying AppPreferences as its generic argument at runtime.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zenrenex.data.AppPreferences
import org.kodein.di.TypeReference

class AppPreferencesType : TypeReference<AppPreferences>()
