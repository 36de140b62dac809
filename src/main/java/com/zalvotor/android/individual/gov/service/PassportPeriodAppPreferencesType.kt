/*
 * Type token resolved as appPreferences for AddPassportPeriodViewModel.
 */
package com.zalvotor.android.individual.gov.service

import com.zenrenex.data.AppPreferences
import org.kodein.di.TypeReference

class PassportPeriodAppPreferencesType : TypeReference<AppPreferences>()
