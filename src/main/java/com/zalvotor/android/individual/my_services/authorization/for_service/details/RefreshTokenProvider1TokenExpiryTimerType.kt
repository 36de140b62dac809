/*
 * Kodein type token that DetailsModuleRefreshTokenProvider1 uses to look up its TokenExpiryTimer.
 */
package com.zalvotor.android.individual.my_services.authorization.for_service.details

import com.zenrenex.common.token.TokenExpiryTimer

import org.kodein.di.TypeReference

internal class RefreshTokenProvider1TokenExpiryTimerType: TypeReference<TokenExpiryTimer>()
