/*
 * Captures TokenStore as a Kodein type reference, resolved by RefreshTokenUseCaseFactory.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zenrenex.common.usecase.TokenStore
import org.kodein.di.TypeReference

class TokenStoreType : TypeReference<TokenStore>()
