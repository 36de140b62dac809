/*
 * Captures the TokenStore type so that Kodein can resolve it by type.
 */
package com.zalvotor.android.individual.gov.service

import com.zenrenex.common.usecase.TokenStore
import org.kodein.di.TypeReference

internal class ReviewIssuePassportRefreshToken1Dep3Type :
    TypeReference<TokenStore>()
