/*
 * Type token RefreshTokenProvider3 uses to resolve its TokenStore.
 */
package com.zalvotor.android.individual.sponsoree

import com.zenrenex.common.usecase.TokenStore

import org.kodein.di.TypeReference

class RefreshTokenProvider3TokenStoreType : TypeReference<TokenStore>() {}
