/*
 * Kodein type key that both refresh-token providers use to fetch TokenStore.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.usecase.TokenStore
import org.kodein.di.TypeReference

class TokenStoreType : TypeReference<TokenStore>()
