/*
 * Captures TokenStore as a Kodein type token for dependency lookup.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.usecase.TokenStore
import org.kodein.di.TypeReference

class PersonalInfoTokenStoreType : TypeReference<TokenStore>()
