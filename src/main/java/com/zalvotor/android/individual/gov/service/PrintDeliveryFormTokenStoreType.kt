/*
 * Kodein type token for TokenStore in the print delivery form bindings.
 */
package com.zalvotor.android.individual.gov.service

import com.zenrenex.common.usecase.TokenStore
import org.kodein.di.TypeReference

class PrintDeliveryFormTokenStoreType : TypeReference<TokenStore>()
