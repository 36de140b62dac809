/*
 * Captures TokenExpiryTimer for the lookup in RefreshTokenUseCaseFactoryAlt.
 */
package com.zalvotor.android.individual.gov.service.passport.issue

import com.zenrenex.common.token.TokenExpiryTimer

import org.kodein.di.TypeReference

internal class TokenExpiryTimerTypeAlt : TypeReference<TokenExpiryTimer>()
