/*
 * Captures AppPreferences as a Kodein type token for instance lookups.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.data.AppPreferences
import org.kodein.di.TypeReference

class DrivingLicenseAppPreferencesTypeRef : TypeReference<AppPreferences>()
