/*
 * Provides the shared configuration cache for subclasses: the map is loaded from the data source
 * during construction, and getConfigurations sends a snapshot to the remote, merges a successful
 * result into the map and persists it.
 */
package com.zenrenex.data.repository

import com.zenrenex.data.Remote
import com.zenrenex.data.cache.ConfigurationDataSource
import com.zenrenex.data.cache.updateWith
import com.zenrenex.data.model.ConfigurationKey
import com.zenrenex.data.model.Outcome
import com.zenrenex.data.model.doOnSuccess
import com.zenrenex.data.model.map

abstract class CommonConfigurationRepository internal constructor(
        private val remote: Remote,
        private val dataSource: ConfigurationDataSource,
) {

    /**
     * Public and mutable, so subclasses and callers read and change the same live map.
     */
    val configurations: MutableMap<ConfigurationKey, String> = mutableMapOf()

    init {
        configurations.putAll(dataSource.loadConfig())
    }

    private fun copyConfigurations(): Map<ConfigurationKey, String> = configurations.toMap()

    // Merges the fetched values into the cached configuration and persists it.
    suspend fun getConfigurations(): Outcome<Map<ConfigurationKey, String>> = remote.getConfigurations(copyConfigurations()).doOnSuccess { result ->
        configurations.updateWith(result)
        // The Outcome maps to this live map, not to the fetched result.
        dataSource.saveConfig(configurations)
    }.map { configurations }
}
