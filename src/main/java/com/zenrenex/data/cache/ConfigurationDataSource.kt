/*
 * Stores a map of configuration keys to strings as one JSON string in SharedPreferences under
 * KEY_CONFIGURATION. Construction seeds the subclass's defaults when that preference is absent.
 * saveConfig merges a partial map over the stored one and writes the whole result back, and
 * loadConfig reads it through ConfigurationTypeAdapter, so both must agree on the array-of-pairs
 * form.
 */
package com.zenrenex.data.cache

import android.content.SharedPreferences
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.zenrenex.data.model.ConfigurationKey

abstract class ConfigurationDataSource(private val preferences: SharedPreferences) {

    /**
     * Called from init, so it runs during superclass construction, before a subclass's own
     * properties are initialized.
     */
    abstract fun createDefaultConfig(): Map<ConfigurationKey, String>

    init {
        initializeIfMissing()
    }

    private fun initializeIfMissing() {
        if (!preferences.contains(KEY_CONFIGURATION)) {
            writeDefaults()
        }
    }

    private fun writeDefaults() {
        val defaultConfiguration = createDefaultConfig()
        preferences.edit()
            .putString(KEY_CONFIGURATION, defaultConfiguration.serialize())
            .apply()
    }

    private fun parseConfig(json: String): Map<ConfigurationKey, String> {
        val typeToken = object : TypeToken<Map<ConfigurationKey, String>>() {}.type
        val gson = GsonBuilder().registerTypeAdapter(typeToken, ConfigurationTypeAdapter()).create()
        return gson.fromJson(json, typeToken)
    }

    private fun Map<ConfigurationKey, String>.serialize(): String {
        val typeToken = object : TypeToken<Map<ConfigurationKey, String>>() {}.type
        // With object-valued keys, this makes Gson write the map as an array of [key, value]
        // pairs, which is the form the adapter parses.
        val gson = GsonBuilder().enableComplexMapKeySerialization().create()
        return gson.toJson(this, typeToken)
    }

    fun loadConfig(): Map<ConfigurationKey, String> {
        val json = preferences.getString(KEY_CONFIGURATION, "")
        return parseConfig(json ?: "")
    }

    /**
     * Stored keys absent from configuration keep their values; apply updates memory at once and
     * writes to disk in the background.
     */
    fun saveConfig(configuration: Map<ConfigurationKey, String>) {
        val newConfiguration = mutableMapOf<ConfigurationKey, String>()
        newConfiguration.putAll(loadConfig())
        newConfiguration.updateWith(configuration)
        preferences.edit()
            .putString(KEY_CONFIGURATION, newConfiguration.serialize())
            .apply()
    }
}
