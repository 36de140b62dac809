/*
 * Kodein type reference for TokenExpiryTimer, read by RefreshTokenUseCaseFactory.
 */
package com.zalvotor.android.individual.gov.service

import com.zenrenex.common.token.TokenExpiryTimer
import org.kodein.di.TypeReference

class RefreshTokenExpiryTimerRef : TypeReference<TokenExpiryTimer>()
