/*
 * Reusable Kodein type token whose target type is LogoutManager.
 */
package com.zalvotor.android.individual.gov.service

import com.zenrenex.common.logout.LogoutManager
import org.kodein.di.TypeReference

class ReviewRenewPassportLogoutManagerRef3 : TypeReference<LogoutManager>()
