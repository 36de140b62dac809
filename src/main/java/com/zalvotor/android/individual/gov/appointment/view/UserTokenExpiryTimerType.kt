/*
 * Kodein type token for TokenExpiryTimer, used by UserRefreshTokenFactory lookups.
 */
package com.zalvotor.android.individual.gov.appointment.view

import com.zenrenex.common.token.TokenExpiryTimer
import org.kodein.di.TypeReference

class UserTokenExpiryTimerType : TypeReference<TokenExpiryTimer>()
