/*
 * Kodein type token for TokenExpiryTimer, used by AppointmentRefreshTokenFactory lookups.
 */
package com.zalvotor.android.individual.gov.appointment.view

import com.zenrenex.common.token.TokenExpiryTimer
import org.kodein.di.TypeReference

class AppointmentTokenExpiryTimerType : TypeReference<TokenExpiryTimer>()
