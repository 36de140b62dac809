package com.zalvotor.android.individual.my_services

import com.zenrenex.common.token.TokenExpiryTimer
import org.kodein.di.TypeReference

/**
 * Type token so Kodein can resolve TokenExpiryTimer by its type.
 */
internal class TokenExpiryTimerType : TypeReference<TokenExpiryTimer>()
