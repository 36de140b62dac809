/*
 * Captures AppPreferences as a Kodein type token for dependency lookup.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.data.AppPreferences
import org.kodein.di.TypeReference

class PersonalInfoPreferencesType2 : TypeReference<AppPreferences>()
