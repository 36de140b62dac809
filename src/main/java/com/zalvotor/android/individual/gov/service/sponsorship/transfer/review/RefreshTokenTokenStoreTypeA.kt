/*
 * Type token for TokenStore, resolved by RefreshTokenProviderA for its wrapper.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.transfer.review

import com.zenrenex.common.usecase.TokenStore
import org.kodein.di.TypeReference

class RefreshTokenTokenStoreTypeA : TypeReference<TokenStore>()
