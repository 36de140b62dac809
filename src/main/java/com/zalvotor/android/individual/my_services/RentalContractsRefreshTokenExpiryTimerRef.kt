/*
 * Captures the TokenExpiryTimer type as a key for Kodein lookups.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.token.TokenExpiryTimer

import org.kodein.di.TypeReference

class RentalContractsRefreshTokenExpiryTimerRef : TypeReference<TokenExpiryTimer>()
