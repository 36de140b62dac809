/*
 * Kodein type token used to resolve the AppPreferences dependency.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.transfer.review

import com.zenrenex.data.AppPreferences
import org.kodein.di.TypeReference

class AppPreferencesType : TypeReference<AppPreferences>()
