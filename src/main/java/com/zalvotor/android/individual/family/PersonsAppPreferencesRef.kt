/*
 * Kodein type reference that lets PersonsViewModelFactory request AppPreferences.
 */
package com.zalvotor.android.individual.family

import com.zenrenex.data.AppPreferences

import org.kodein.di.TypeReference

class PersonsAppPreferencesRef : TypeReference<AppPreferences>()
