/*
 * Type token that lets Kodein resolve a TokenExpiryTimer by its type.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.token.TokenExpiryTimer
import org.kodein.di.TypeReference

class RefreshTokenProvider1TimerType : TypeReference<TokenExpiryTimer>()
