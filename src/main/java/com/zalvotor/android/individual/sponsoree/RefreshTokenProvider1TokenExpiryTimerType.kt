/*
 * Type token RefreshTokenProvider1 uses to resolve its TokenExpiryTimer.
 */
package com.zalvotor.android.individual.sponsoree

import com.zenrenex.common.token.TokenExpiryTimer

import org.kodein.di.TypeReference

class RefreshTokenProvider1TokenExpiryTimerType : TypeReference<TokenExpiryTimer>() {}
