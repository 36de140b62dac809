/*
 * Kodein type key that both refresh-token providers use to fetch TokenExpiryTimer.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.token.TokenExpiryTimer
import org.kodein.di.TypeReference

class TokenExpiryTimerType : TypeReference<TokenExpiryTimer>()
