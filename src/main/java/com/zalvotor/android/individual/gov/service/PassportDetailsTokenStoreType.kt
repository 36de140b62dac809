/*
 * Runtime type key for binding or resolving a TokenStore via Kodein.
 */
package com.zalvotor.android.individual.gov.service

import com.zenrenex.common.usecase.TokenStore
import org.kodein.di.TypeReference

class PassportDetailsTokenStoreType : TypeReference<TokenStore>()
