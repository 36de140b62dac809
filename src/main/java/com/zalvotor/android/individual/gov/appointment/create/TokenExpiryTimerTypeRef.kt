/*
 * Captures TokenExpiryTimer as a Kodein type key, which RefreshTokenProvider resolves through.
 */
package com.zalvotor.android.individual.gov.appointment.create

import com.zenrenex.common.token.TokenExpiryTimer
import org.kodein.di.TypeReference

class TokenExpiryTimerTypeRef : TypeReference<TokenExpiryTimer>()
