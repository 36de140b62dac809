/*
 * RefreshTokenProvider7 resolves its TokenStore through this type reference key.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.usecase.TokenStore
import org.kodein.di.TypeReference

internal class RefreshTokenProvider7TokenStoreType : TypeReference<TokenStore>()
