/*
 * Builds a GetAccountConfigurations for a Kodein binding. It resolves an
 * AccountConfigurationRepository from the container and passes it straight to the use case
 * constructor.
 */
package com.zalvotor.android.individual.login

import com.zenrenex.common.configuration.GetAccountConfigurations
import com.zenrenex.data.repository.AccountConfigurationRepository
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object LoginAccountConfigurationsFactory : (NoArgBindingKodein<*>) -> GetAccountConfigurations {
    override fun invoke(kodein: NoArgBindingKodein<*>): GetAccountConfigurations {
        // A null tag asks for the untagged AccountConfigurationRepository binding; the TT wrapper
        // turns the type-reference class into a Kodein type token.
        val configurationRepository: AccountConfigurationRepository =
            kodein.dkodein.Instance(TT(LoginAccountConfigurationsRepository()), null)
        return GetAccountConfigurations(configurationRepository)
    }

}
