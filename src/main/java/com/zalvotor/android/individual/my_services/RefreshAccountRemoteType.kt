/*
 * Returns a Kodein type token for AccountRemote, resolved by RefreshTokenUseCaseProvider.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.data.AccountRemote
import org.kodein.di.TypeReference

@Suppress("FunctionName")
fun RefreshAccountRemoteType() = object: TypeReference<AccountRemote>() {}
