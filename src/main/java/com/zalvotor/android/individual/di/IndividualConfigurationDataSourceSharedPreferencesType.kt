/*
 * Type token for SharedPreferences, used by the configuration data source binding.
 */
package com.zalvotor.android.individual.di

import android.content.SharedPreferences
import org.kodein.di.TypeReference

class IndividualConfigurationDataSourceSharedPreferencesType : TypeReference<SharedPreferences>()
