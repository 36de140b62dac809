/*
 * Type token naming TokenStore for RefreshTokenProvider5's lookup.
 */
package com.zalvotor.android.individual.gov.appointment.prison.details

import com.zenrenex.common.usecase.TokenStore
import org.kodein.di.TypeReference

class RefreshTokenProvider5TokenStoreType : TypeReference<TokenStore>()
