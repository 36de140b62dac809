/*
 * Type token for TokenExpiryTimer, resolved by RefreshTokenUseCaseAltProvider.
 */
package com.zalvotor.android.individual.gov.service.passport.renew

import com.zenrenex.common.token.TokenExpiryTimer
import org.kodein.di.TypeReference

class TokenExpiryTimerAltType : TypeReference<TokenExpiryTimer>()
