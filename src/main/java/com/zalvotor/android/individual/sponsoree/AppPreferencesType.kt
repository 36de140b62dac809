/*
 * Captures the AppPreferences type so Kodein can look up its binding by type.
 */
package com.zalvotor.android.individual.sponsoree

import com.zenrenex.data.AppPreferences

import org.kodein.di.TypeReference

class AppPreferencesType : TypeReference<AppPreferences>() {}
