/*
 * Kodein type reference capturing AppPreferences for typed instance lookups.
 */
package com.zalvotor.android.individual.gov.service

import com.zenrenex.data.AppPreferences
import org.kodein.di.TypeReference

class RenewPassportPeriodAppPreferencesRef : TypeReference<AppPreferences>()
