/*
 * Captures TokenStore for the lookup in RefreshTokenUseCaseFactory.
 */
package com.zalvotor.android.individual.gov.service.passport.issue

import com.zenrenex.common.usecase.TokenStore

import org.kodein.di.TypeReference

internal class TokenStoreType : TypeReference<TokenStore>()
