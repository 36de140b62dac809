/*
 * Type token for TokenStore, resolved by RefreshTokenUseCaseAltProvider.
 */
package com.zalvotor.android.individual.gov.service.passport.renew

import com.zenrenex.common.usecase.TokenStore
import org.kodein.di.TypeReference

class TokenStoreAltType : TypeReference<TokenStore>()
