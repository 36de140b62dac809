package com.zalvotor.android.individual.gov.service

import com.zenrenex.data.AppPreferences
import org.kodein.di.TypeReference

/**
 * [AddIqamaAppPreferencesType] provides [AppPreferences] class.
 */
class AddIqamaAppPreferencesType : TypeReference<AppPreferences>()
