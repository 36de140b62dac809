/*
 * Type token that keys an AccountRemote lookup in the account configuration repository binding.
 */
package com.zalvotor.android.individual.di

import com.zenrenex.data.AccountRemote
import org.kodein.di.TypeReference

class AccountConfigurationRepositoryAccountRemoteType : TypeReference<AccountRemote>()
