/*
 * Captures the TokenExpiryTimer type as a Kodein type reference, for lookup by type.
 */
package com.zalvotor.android.individual.gov.service

import com.zenrenex.common.token.TokenExpiryTimer
import org.kodein.di.TypeReference

internal class ReviewIssuePassportRefreshToken1Dep2Type :
    TypeReference<TokenExpiryTimer>()
