/*
 * Captures LogoutManager as a Kodein type token for instance lookups.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.logout.LogoutManager
import org.kodein.di.TypeReference

class DrivingLicenseLogoutManagerTypeRef : TypeReference<LogoutManager>()
