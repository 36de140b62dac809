/*
 * Names TokenStore for Kodein; RefreshTokenUseCaseProvider resolves its token store through this
 * reference.
 */
package com.zalvotor.android.individual.gov.appointment.prison.details

import com.zenrenex.common.usecase.TokenStore

import org.kodein.di.TypeReference

internal class TokenStoreRefOne: TypeReference<TokenStore>()
