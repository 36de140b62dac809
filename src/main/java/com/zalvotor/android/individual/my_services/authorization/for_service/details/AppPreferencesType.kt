/*
 * Kodein type token for resolving the AppPreferences binding from the container.
 */
package com.zalvotor.android.individual.my_services.authorization.for_service.details

import com.zenrenex.data.AppPreferences
import org.kodein.di.TypeReference

internal class AppPreferencesType : TypeReference<AppPreferences>() {
}
