/*
 * Kodein type token for TokenExpiryTimer, keeping the type available at runtime for lookups.
 */
package com.zalvotor.android.individual.my_services.authorization.for_service.details

import com.zenrenex.common.token.TokenExpiryTimer

import org.kodein.di.TypeReference

internal class RefreshTokenProvider7TokenExpiryTimerType: TypeReference<TokenExpiryTimer>()
