/*
 * Captures the LogoutManager type as a Kodein type reference, for lookup by type.
 */
package com.zalvotor.android.individual.gov.service

import com.zenrenex.common.logout.LogoutManager
import org.kodein.di.TypeReference

internal class ReviewIssueIqamaLogoutManagerRef4 :
    TypeReference<LogoutManager>()
