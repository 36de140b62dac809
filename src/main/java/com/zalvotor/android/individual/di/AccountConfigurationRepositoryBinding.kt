/*
 * Builds an AccountConfigurationRepository for a Kodein no-argument binding. It resolves an
 * AccountRemote and a ConfigurationDataSource from the container and passes both to the
 * constructor. Because this object implements the binding function type, it can be given to Kodein
 * directly as the creator.
 */
package com.zalvotor.android.individual.di

import com.zenrenex.data.AccountRemote
import com.zenrenex.data.cache.ConfigurationDataSource
import com.zenrenex.data.repository.AccountConfigurationRepository
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object AccountConfigurationRepositoryBinding : (NoArgSimpleBindingKodein<*>) -> AccountConfigurationRepository {

	override fun invoke(bindingContext: NoArgSimpleBindingKodein<*>): AccountConfigurationRepository {
		// A null tag selects the untagged binding for the type. The lookup fails at resolution
		// time if no such binding exists.
		val remote: AccountRemote = bindingContext.dkodein.Instance(TT(AccountConfigurationRepositoryAccountRemoteType()), null)
		val dataSource: ConfigurationDataSource = bindingContext.dkodein.Instance(TT(AccountConfigurationRepositoryConfigurationDataSourceType()), null)

		return AccountConfigurationRepository(remote, dataSource)
	}
}
