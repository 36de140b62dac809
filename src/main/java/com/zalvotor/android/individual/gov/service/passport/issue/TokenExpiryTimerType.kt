/*
 * Captures TokenExpiryTimer for the lookup in RefreshTokenUseCaseFactory.
 */
package com.zalvotor.android.individual.gov.service.passport.issue

import com.zenrenex.common.token.TokenExpiryTimer

import org.kodein.di.TypeReference

internal class TokenExpiryTimerType : TypeReference<TokenExpiryTimer>()
