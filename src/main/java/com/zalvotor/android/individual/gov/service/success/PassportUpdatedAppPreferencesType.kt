/*
 * Captures AppPreferences as a Kodein type token through TypeReference's generic superclass.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zenrenex.data.AppPreferences
import org.kodein.di.TypeReference

class PassportUpdatedAppPreferencesType : TypeReference<AppPreferences>()
