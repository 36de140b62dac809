/*
 * Holds the TokenExpiryTimer type as a reference for a Kodein lookup by type.
 */
package com.zalvotor.android.individual.gov.service

import com.zenrenex.common.token.TokenExpiryTimer
import org.kodein.di.TypeReference

internal class ReviewIssuePassportRefreshToken3Dep2Type :
    TypeReference<TokenExpiryTimer>()
