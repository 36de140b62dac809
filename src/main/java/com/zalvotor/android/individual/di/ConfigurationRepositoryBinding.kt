/*
 * Builds a ConfigurationRepository from a Remote and a ConfigurationDataSource. Both are resolved
 * from Kodein and passed to the constructor in that order.
 */
package com.zalvotor.android.individual.di

import com.zalvotor.android.data.repository.ConfigurationRepository
import com.zenrenex.data.Remote
import com.zenrenex.data.cache.ConfigurationDataSource
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object ConfigurationRepositoryBinding : (NoArgSimpleBindingKodein<*>) -> ConfigurationRepository {

	override fun invoke(bindingContext: NoArgSimpleBindingKodein<*>): ConfigurationRepository {
		// Both lookups use a null tag, so only the untagged bindings for Remote and
		// ConfigurationDataSource are used here.
		val remote: Remote = bindingContext.dkodein.Instance(TT(ConfigurationRepositoryRemoteType()), null)
		val dataSource: ConfigurationDataSource = bindingContext.dkodein.Instance(TT(ConfigurationRepositoryConfigurationDataSourceType()), null)

		return ConfigurationRepository(remote, dataSource)
	}
}
