/*
 * Type-reference subclass that captures AccountConfigurationRepository for the Kodein lookup that
 * builds GetAccountConfigurations.
 */
package com.zalvotor.android.individual.login

import com.zenrenex.data.repository.AccountConfigurationRepository
import org.kodein.di.TypeReference

class LoginAccountConfigurationsRepository : TypeReference<AccountConfigurationRepository>()
