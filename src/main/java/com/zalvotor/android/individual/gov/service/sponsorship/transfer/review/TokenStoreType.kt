/*
 * Kodein type token used to resolve the TokenStore dependency.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.transfer.review

import com.zenrenex.common.usecase.TokenStore
import org.kodein.di.TypeReference

class TokenStoreType : TypeReference<TokenStore>()
