package com.zalvotor.android.individual.gov.service

import com.zenrenex.data.AppPreferences
import org.kodein.di.TypeReference

/**
 * [ChooseDocumentAppPreferencesType] provides [AppPreferences] class.
 */
class ChooseDocumentAppPreferencesType : TypeReference<AppPreferences>()
