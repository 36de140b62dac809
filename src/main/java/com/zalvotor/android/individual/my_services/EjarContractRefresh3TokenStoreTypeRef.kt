/*
 * Captures TokenStore as a Kodein token for EjarContractRefreshTokenProvider3.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.usecase.TokenStore
import org.kodein.di.TypeReference

class EjarContractRefresh3TokenStoreTypeRef : TypeReference<TokenStore>()
