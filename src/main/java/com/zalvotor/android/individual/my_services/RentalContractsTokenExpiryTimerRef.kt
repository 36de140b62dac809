/*
 * Captures the TokenExpiryTimer type so Kodein can resolve it by TypeToken.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.token.TokenExpiryTimer

import org.kodein.di.TypeReference

class RentalContractsTokenExpiryTimerRef : TypeReference<TokenExpiryTimer>()
