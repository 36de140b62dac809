/*
 * Kodein type token naming LogoutManager for container instance lookups.
 */
package com.zalvotor.android.individual.gov.service

import com.zenrenex.common.logout.LogoutManager
import org.kodein.di.TypeReference

class ReviewRenewPassportLogoutManagerRef1 : TypeReference<LogoutManager>()
