/*
 * Captures TokenStore as a Kodein type reference for bill-number validation lookups.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.usecase.TokenStore
import org.kodein.di.TypeReference

class ValidateBillNumberStoreType : TypeReference<TokenStore>()
