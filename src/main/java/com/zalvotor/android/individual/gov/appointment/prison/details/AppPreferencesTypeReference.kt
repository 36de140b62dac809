/*
 * Subclassing TypeReference keeps the AppPreferences type available at runtime, so Kodein can
 * resolve it by type.
 */
package com.zalvotor.android.individual.gov.appointment.prison.details

import com.zenrenex.data.AppPreferences
import org.kodein.di.TypeReference

class AppPreferencesTypeReference : TypeReference<AppPreferences>() {
}
