/*
 * Type token that lets Kodein resolve a TokenStore by its type.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.usecase.TokenStore
import org.kodein.di.TypeReference

class RefreshTokenProvider5StoreType : TypeReference<TokenStore>()
