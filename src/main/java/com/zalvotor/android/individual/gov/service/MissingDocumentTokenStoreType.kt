/*
 * Captures TokenStore as a Kodein TypeReference token for binding lookups.
 */
package com.zalvotor.android.individual.gov.service

import com.zenrenex.common.usecase.TokenStore
import org.kodein.di.TypeReference

class MissingDocumentTokenStoreType: TypeReference<TokenStore>()
