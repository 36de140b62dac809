/*
 * Kodein type token identifying TokenStore as a binding key.
 */
package com.zalvotor.android.individual.gov.service.delivery

import com.zenrenex.common.usecase.TokenStore
import org.kodein.di.TypeReference

internal class RefreshTokenProvider1TokenStoreTypeRef : TypeReference<TokenStore>()
