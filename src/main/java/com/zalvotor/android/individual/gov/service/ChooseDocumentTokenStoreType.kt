package com.zalvotor.android.individual.gov.service

import com.zenrenex.common.usecase.TokenStore
import org.kodein.di.TypeReference

/**
 * [ChooseDocumentTokenStoreType] provides [TokenStore] type.
 */
class ChooseDocumentTokenStoreType : TypeReference<TokenStore>()
