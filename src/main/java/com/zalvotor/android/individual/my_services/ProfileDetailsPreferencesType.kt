/*
 * A Kodein type token for the AppPreferences given to ProfileDetailsViewModel.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.data.AppPreferences
import org.kodein.di.TypeReference

class ProfileDetailsPreferencesType : TypeReference<AppPreferences>()
