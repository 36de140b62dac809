/*
 * Kodein type token for TokenStore; RefreshTokenProviderInitializer resolves the store through it.
 */
package com.zalvotor.android.individual.gov.appointment.view

import com.zenrenex.common.usecase.TokenStore
import org.kodein.di.TypeReference

class TokenStoreType : TypeReference<TokenStore>()
