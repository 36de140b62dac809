/*
 * Kodein type key for the TokenStore passed to the refresh wrapper.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.usecase.TokenStore
import org.kodein.di.TypeReference

class TrafficViolationDetailsRefreshTokenStoreType: TypeReference<TokenStore>()
