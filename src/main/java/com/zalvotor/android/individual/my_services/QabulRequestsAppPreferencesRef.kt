/*
 * Captures the AppPreferences type so Kodein can resolve it by TypeToken.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.data.AppPreferences

import org.kodein.di.TypeReference

class QabulRequestsAppPreferencesRef : TypeReference<AppPreferences>()
