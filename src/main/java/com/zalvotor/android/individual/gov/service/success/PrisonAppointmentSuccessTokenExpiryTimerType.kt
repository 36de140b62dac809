/*
 * Type reference capturing TokenExpiryTimer for Kodein lookups by type.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zenrenex.common.token.TokenExpiryTimer
import org.kodein.di.TypeReference

class PrisonAppointmentSuccessTokenExpiryTimerType : TypeReference<TokenExpiryTimer>()
