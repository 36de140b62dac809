/*
 * Subclasses TypeReference so Kodein can recover AppPreferences as a runtime type token.
 */
package com.zalvotor.android.individual.family

import com.zenrenex.data.AppPreferences
import org.kodein.di.TypeReference

class AppPreferencesReference : TypeReference<AppPreferences>()
