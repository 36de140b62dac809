/*
 * Holds the AccountRemote type as a reference for a Kodein lookup by type.
 */
package com.zalvotor.android.individual.gov.service

import com.zenrenex.data.AccountRemote
import org.kodein.di.TypeReference

internal class ReviewIssuePassportRefreshToken3Dep1Type :
    TypeReference<AccountRemote>()
