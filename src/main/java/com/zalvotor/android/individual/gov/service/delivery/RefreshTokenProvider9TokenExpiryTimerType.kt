package com.zalvotor.android.individual.gov.service.delivery

import com.zenrenex.common.token.TokenExpiryTimer
import org.kodein.di.TypeReference

/**
 * [TypeReference] of [TokenExpiryTimer]
 */
class RefreshTokenProvider9TokenExpiryTimerType : TypeReference<TokenExpiryTimer>()
