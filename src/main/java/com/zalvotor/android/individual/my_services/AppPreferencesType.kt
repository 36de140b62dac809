/*
 * Kodein type token that lets lookups name the AppPreferences type.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.data.AppPreferences
import org.kodein.di.TypeReference

internal class AppPreferencesType : TypeReference<AppPreferences>()
