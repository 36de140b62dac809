/*
 * Carries the TokenExpiryTimer type as a TypeReference for Kodein binding and lookup.
 */
package com.zalvotor.android.individual.gov.appointment.prison.details

import com.zenrenex.common.token.TokenExpiryTimer

import org.kodein.di.TypeReference

internal class TokenExpiryTimerRefTwo: TypeReference<TokenExpiryTimer>()
