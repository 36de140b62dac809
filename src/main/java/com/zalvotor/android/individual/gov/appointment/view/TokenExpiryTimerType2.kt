/*
 * Kodein type token for TokenExpiryTimer, the same type as TokenExpiryTimerType.
 */
package com.zalvotor.android.individual.gov.appointment.view

import com.zenrenex.common.token.TokenExpiryTimer
import org.kodein.di.TypeReference

class TokenExpiryTimerType2 : TypeReference<TokenExpiryTimer>()
