/*
 * Kodein type token for resolving AppPreferences through TT lookups.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zenrenex.data.AppPreferences
import org.kodein.di.TypeReference

class MissingDocumentsReportedPreferencesType : TypeReference<AppPreferences>()
