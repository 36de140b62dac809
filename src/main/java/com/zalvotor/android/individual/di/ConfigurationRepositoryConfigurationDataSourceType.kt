/*
 * Type token that keys the ConfigurationDataSource lookup for the configuration repository
 * binding.
 */
package com.zalvotor.android.individual.di

import com.zenrenex.data.cache.ConfigurationDataSource
import org.kodein.di.TypeReference

class ConfigurationRepositoryConfigurationDataSourceType : TypeReference<ConfigurationDataSource>()
