/*
 * Type token naming TokenExpiryTimer, used by RefreshTokenProvider5 to resolve it.
 */
package com.zalvotor.android.individual.gov.appointment.prison.details

import com.zenrenex.common.token.TokenExpiryTimer
import org.kodein.di.TypeReference

class RefreshTokenProvider5TokenExpiryTimerType : TypeReference<TokenExpiryTimer>()
