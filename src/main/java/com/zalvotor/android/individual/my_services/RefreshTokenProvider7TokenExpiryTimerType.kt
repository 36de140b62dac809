/*
 * RefreshTokenProvider7 resolves its TokenExpiryTimer through this type reference key.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.token.TokenExpiryTimer
import org.kodein.di.TypeReference

internal class RefreshTokenProvider7TokenExpiryTimerType :
    TypeReference<TokenExpiryTimer>()
