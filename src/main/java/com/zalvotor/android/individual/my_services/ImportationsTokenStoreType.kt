/*
 * Kodein type key for TokenStore, the same type that TokenStoreType captures.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.usecase.TokenStore
import org.kodein.di.TypeReference

class ImportationsTokenStoreType : TypeReference<TokenStore>()
