/*
 * Holds the preference key and a merge helper that copies every entry of newConfiguration into the
 * receiver, replacing values under the same key.
 */
@file:JvmName("ConfigurationDataSourceKt")

package com.zenrenex.data.cache

import com.zenrenex.data.model.ConfigurationKey

const val KEY_CONFIGURATION = "configuration"

fun MutableMap<ConfigurationKey, String>.updateWith(newConfiguration: Map<ConfigurationKey, String>) {
    newConfiguration.keys.forEach {
        this[it] = newConfiguration[it] ?: return@forEach
    }
}
