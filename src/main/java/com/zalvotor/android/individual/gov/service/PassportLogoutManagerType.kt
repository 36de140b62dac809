/*
 * Captures LogoutManager as a Kodein TypeReference token for binding lookups.
 */
package com.zalvotor.android.individual.gov.service

import com.zenrenex.common.logout.LogoutManager
import org.kodein.di.TypeReference

class PassportLogoutManagerType: TypeReference<LogoutManager>()
