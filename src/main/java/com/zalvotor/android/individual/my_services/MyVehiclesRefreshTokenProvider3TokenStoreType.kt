/*
 * Kodein type key for TokenStore, resolved by MyVehiclesRefreshTokenProvider3.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.usecase.TokenStore
import org.kodein.di.TypeReference

class MyVehiclesRefreshTokenProvider3TokenStoreType : TypeReference<TokenStore>()
