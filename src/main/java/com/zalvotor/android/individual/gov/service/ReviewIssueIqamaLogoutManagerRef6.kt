/*
 * Holds the LogoutManager type as a reference for a Kodein lookup by type.
 */
package com.zalvotor.android.individual.gov.service

import com.zenrenex.common.logout.LogoutManager
import org.kodein.di.TypeReference

internal class ReviewIssueIqamaLogoutManagerRef6 :
    TypeReference<LogoutManager>()
