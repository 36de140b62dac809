/*
 * Names TokenExpiryTimer for Kodein; RefreshTokenUseCaseProvider resolves its expiry timer through
 * this reference.
 */
package com.zalvotor.android.individual.gov.appointment.prison.details

import com.zenrenex.common.token.TokenExpiryTimer

import org.kodein.di.TypeReference

internal class TokenExpiryTimerRefOne: TypeReference<TokenExpiryTimer>()
