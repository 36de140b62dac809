/*
 * Fetches configuration values, given the last saved or default map, as an Outcome.
 */
package com.zenrenex.data

import com.zenrenex.data.model.ConfigurationKey
import com.zenrenex.data.model.Outcome

interface Remote {
    suspend fun getConfigurations(lastSavedOrDefaultsConfigurations: Map<ConfigurationKey, String>): Outcome<Map<ConfigurationKey, String>>
}
