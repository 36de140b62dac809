/*
 * Captures the TokenStore type so Kodein can resolve it by TypeToken.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.usecase.TokenStore

import org.kodein.di.TypeReference

class RentalContractsRefreshTokenStoreRef : TypeReference<TokenStore>()
