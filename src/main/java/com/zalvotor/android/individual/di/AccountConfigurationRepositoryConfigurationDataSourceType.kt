/*
 * Type token that keys the ConfigurationDataSource lookup for the account configuration
 * repository.
 */
package com.zalvotor.android.individual.di

import com.zenrenex.data.cache.ConfigurationDataSource
import org.kodein.di.TypeReference

class AccountConfigurationRepositoryConfigurationDataSourceType : TypeReference<ConfigurationDataSource>()
