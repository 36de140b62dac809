/*
 * Type token that lets Kodein resolve the ConfigurationDataSource binding by type.
 */
package com.zalvotor.android.individual.di

import com.zenrenex.data.cache.ConfigurationDataSource
import org.kodein.di.TypeReference

internal class NetworkModuleConfigurationDataSourceTypeRef : TypeReference<ConfigurationDataSource>()
