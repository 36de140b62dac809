/*
 * Kodein type token that DetailsModuleRefreshTokenProvider1 uses to look up its TokenStore.
 */
package com.zalvotor.android.individual.my_services.authorization.for_service.details

import com.zenrenex.common.usecase.TokenStore

import org.kodein.di.TypeReference

internal class RefreshTokenProvider1TokenStoreType: TypeReference<TokenStore>()
