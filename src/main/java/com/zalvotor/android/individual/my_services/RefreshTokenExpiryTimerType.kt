/*
 * Returns a Kodein type token for TokenExpiryTimer, resolved by RefreshTokenUseCaseProvider.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.token.TokenExpiryTimer
import org.kodein.di.TypeReference

@Suppress("FunctionName")
fun RefreshTokenExpiryTimerType() = object: TypeReference<TokenExpiryTimer>() {}
