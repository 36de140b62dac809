/*
 * Kodein type reference that lets FamilyMembersFactory request AppPreferences.
 */
package com.zalvotor.android.individual.family

import com.zenrenex.data.AppPreferences

import org.kodein.di.TypeReference

class FamilyMembersAppPreferencesRef : TypeReference<AppPreferences>()
