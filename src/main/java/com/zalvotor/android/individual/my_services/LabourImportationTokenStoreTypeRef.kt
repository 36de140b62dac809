/*
 * Kodein type token that lets TokenStore be resolved by its type.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.usecase.TokenStore
import org.kodein.di.TypeReference

class LabourImportationTokenStoreTypeRef : TypeReference<TokenStore>()
