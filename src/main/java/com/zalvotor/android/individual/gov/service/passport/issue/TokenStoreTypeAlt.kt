/*
 * Captures TokenStore for the lookup in RefreshTokenUseCaseFactoryAlt.
 */
package com.zalvotor.android.individual.gov.service.passport.issue

import com.zenrenex.common.usecase.TokenStore

import org.kodein.di.TypeReference

internal class TokenStoreTypeAlt : TypeReference<TokenStore>()
