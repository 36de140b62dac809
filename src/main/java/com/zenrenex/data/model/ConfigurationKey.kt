/*
 * Pairs a configuration name with its type as one key.
 */
package com.zenrenex.data.model

data class ConfigurationKey(
    val name: ConfigurationName,
    val type: ConfigurationType
)
