package com.zalvotor.android.individual.my_services

import com.zenrenex.common.usecase.TokenStore
import org.kodein.di.TypeReference

/**
 * Key for the TokenStore handed to the travelling records refresh-token wrapper.
 */
class RefreshTokenStoreType : TypeReference<TokenStore>()
