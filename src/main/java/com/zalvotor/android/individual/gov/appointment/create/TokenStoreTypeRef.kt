/*
 * Captures TokenStore as a Kodein type key, which RefreshTokenProvider resolves through.
 */
package com.zalvotor.android.individual.gov.appointment.create

import com.zenrenex.common.usecase.TokenStore
import org.kodein.di.TypeReference

class TokenStoreTypeRef : TypeReference<TokenStore>()
