package com.zalvotor.android.individual.gov.service.delivery

import com.zenrenex.common.token.TokenExpiryTimer
import org.kodein.di.TypeReference

/**
 * [TypeReference] of [TokenExpiryTimer]
 */
class RefreshTokenProvider7TokenExpiryTimerType : TypeReference<TokenExpiryTimer>()
