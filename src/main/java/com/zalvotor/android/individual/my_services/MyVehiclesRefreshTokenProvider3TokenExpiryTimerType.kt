/*
 * Kodein type key for TokenExpiryTimer, resolved by MyVehiclesRefreshTokenProvider3.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.token.TokenExpiryTimer
import org.kodein.di.TypeReference

class MyVehiclesRefreshTokenProvider3TokenExpiryTimerType :
    TypeReference<TokenExpiryTimer>()
