/*
 * Kodein type token naming AppPreferences for binding and instance lookup.
 */
package com.zalvotor.android.individual.di

import com.zenrenex.data.AppPreferences

import org.kodein.di.TypeReference

internal class AppPreferencesTypeRef : TypeReference<AppPreferences>()
