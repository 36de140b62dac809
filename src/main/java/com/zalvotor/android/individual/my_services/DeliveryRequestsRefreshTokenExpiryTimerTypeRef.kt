/*
 * Lets Kodein key a binding or lookup on TokenExpiryTimer.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.token.TokenExpiryTimer
import org.kodein.di.TypeReference

class DeliveryRequestsRefreshTokenExpiryTimerTypeRef : TypeReference<TokenExpiryTimer>()
