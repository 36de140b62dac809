/*
 * Returns a Kodein type token for TokenStore, resolved by RefreshTokenUseCaseProvider3.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.usecase.TokenStore
import org.kodein.di.TypeReference

@Suppress("FunctionName")
fun Refresh3TokenStoreType() = object: TypeReference<TokenStore>() {}
