/*
 * Another subclass capturing LogoutManager for Kodein type lookups.
 */
package com.zalvotor.android.individual.gov.service

import com.zenrenex.common.logout.LogoutManager
import org.kodein.di.TypeReference

class RenewPassportSelectBranchLogoutRef2 :
    TypeReference<LogoutManager>()
