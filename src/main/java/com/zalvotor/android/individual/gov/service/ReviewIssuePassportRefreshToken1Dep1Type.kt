/*
 * Captures the AccountRemote type so that Kodein can resolve it by type.
 */
package com.zalvotor.android.individual.gov.service

import com.zenrenex.data.AccountRemote
import org.kodein.di.TypeReference

internal class ReviewIssuePassportRefreshToken1Dep1Type :
    TypeReference<AccountRemote>()
