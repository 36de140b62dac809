/*
 * Returns a Kodein type token for AccountRemote, resolved by RefreshTokenUseCaseProvider3.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.data.AccountRemote
import org.kodein.di.TypeReference

@Suppress("FunctionName")
fun Refresh3AccountRemoteType() = object: TypeReference<AccountRemote>() {}
