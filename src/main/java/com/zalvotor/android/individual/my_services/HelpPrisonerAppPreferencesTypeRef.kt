/*
 * Kodein type token that lets AppPreferences be resolved by its type.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.data.AppPreferences
import org.kodein.di.TypeReference

class HelpPrisonerAppPreferencesTypeRef : TypeReference<AppPreferences>()
