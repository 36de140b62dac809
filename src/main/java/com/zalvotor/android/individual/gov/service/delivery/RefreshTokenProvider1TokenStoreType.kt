package com.zalvotor.android.individual.gov.service.delivery

import com.zenrenex.common.usecase.TokenStore
import org.kodein.di.TypeReference

/**
 * [TypeReference] of [TokenStore]
 */
class RefreshTokenProvider1TokenStoreType : TypeReference<TokenStore>()
