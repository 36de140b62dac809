/*
 * Kodein type reference for TokenExpiryTimer, read by RefreshTokenUseCaseFactoryAlt.
 */
package com.zalvotor.android.individual.gov.service

import com.zenrenex.common.token.TokenExpiryTimer
import org.kodein.di.TypeReference

class RefreshTokenExpiryTimerAltRef : TypeReference<TokenExpiryTimer>()
