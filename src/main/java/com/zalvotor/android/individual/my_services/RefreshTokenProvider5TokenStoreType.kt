/*
 * Type reference for TokenStore, from which TT derives a Kodein key.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.usecase.TokenStore
import org.kodein.di.TypeReference

internal class RefreshTokenProvider5TokenStoreType : TypeReference<TokenStore>()
