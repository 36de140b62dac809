/*
 * Kodein type reference for TokenStore, read by RefreshTokenUseCaseFactory.
 */
package com.zalvotor.android.individual.gov.service

import com.zenrenex.common.usecase.TokenStore
import org.kodein.di.TypeReference

class RefreshTokenStoreRef : TypeReference<TokenStore>()
