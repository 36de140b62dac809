/*
 * Captures the TokenStore type as a key for Kodein lookups.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.usecase.TokenStore

import org.kodein.di.TypeReference

class RentalContractsTokenStoreRef : TypeReference<TokenStore>()
