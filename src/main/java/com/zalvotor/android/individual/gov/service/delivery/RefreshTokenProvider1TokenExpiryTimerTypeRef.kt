/*
 * Kodein type token identifying TokenExpiryTimer as a binding key.
 */
package com.zalvotor.android.individual.gov.service.delivery

import com.zenrenex.common.token.TokenExpiryTimer
import org.kodein.di.TypeReference

internal class RefreshTokenProvider1TokenExpiryTimerTypeRef : TypeReference<TokenExpiryTimer>()
