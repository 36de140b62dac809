/*
 * Holds the TokenStore type as a reference for a Kodein lookup by type.
 */
package com.zalvotor.android.individual.gov.service

import com.zenrenex.common.usecase.TokenStore
import org.kodein.di.TypeReference

internal class ReviewIssuePassportRefreshToken3Dep3Type :
    TypeReference<TokenStore>()
