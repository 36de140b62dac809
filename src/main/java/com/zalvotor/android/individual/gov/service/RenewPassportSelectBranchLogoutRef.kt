/*
 * Kodein type reference capturing LogoutManager for typed instance lookups.
 */
package com.zalvotor.android.individual.gov.service

import com.zenrenex.common.logout.LogoutManager
import org.kodein.di.TypeReference

class RenewPassportSelectBranchLogoutRef : TypeReference<LogoutManager>()
