/*
 * Kodein type token for looking up the bound AppPreferences.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.data.AppPreferences
import org.kodein.di.TypeReference

class EjarContractDetailsPreferencesType : TypeReference<AppPreferences>()
