package com.zalvotor.android.individual.my_services

import com.zenrenex.common.usecase.TokenStore
import org.kodein.di.TypeReference

/**
 * Type token so Kodein can resolve TokenStore by its type.
 */
internal class TokenStoreType : TypeReference<TokenStore>()
