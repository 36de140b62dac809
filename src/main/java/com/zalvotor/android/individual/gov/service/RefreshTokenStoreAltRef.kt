/*
 * Kodein type reference for TokenStore, read by RefreshTokenUseCaseFactoryAlt.
 */
package com.zalvotor.android.individual.gov.service

import com.zenrenex.common.usecase.TokenStore
import org.kodein.di.TypeReference

class RefreshTokenStoreAltRef : TypeReference<TokenStore>()
