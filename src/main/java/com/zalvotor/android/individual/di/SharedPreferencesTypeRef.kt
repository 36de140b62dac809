/*
 * Kodein type token naming SharedPreferences for binding and instance lookup.
 */
package com.zalvotor.android.individual.di

import android.content.SharedPreferences

import org.kodein.di.TypeReference

internal class SharedPreferencesTypeRef : TypeReference<SharedPreferences>()
