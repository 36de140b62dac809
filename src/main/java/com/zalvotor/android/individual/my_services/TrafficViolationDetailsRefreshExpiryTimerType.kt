/*
 * Kodein type key for the TokenExpiryTimer passed to the refresh wrapper.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.token.TokenExpiryTimer
import org.kodein.di.TypeReference

class TrafficViolationDetailsRefreshExpiryTimerType: TypeReference<TokenExpiryTimer>()
