/*
 * Kodein type token that RefreshTokenUseCaseProvider uses to resolve the TokenStore.
 */
package com.zalvotor.android.individual.my_services.authorization.for_service.details

import com.zenrenex.common.usecase.TokenStore
import org.kodein.di.TypeReference

internal class RefreshTokenStoreType : TypeReference<TokenStore>()
