/*
 * Kodein type token for looking up a bound LogoutManager.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.logout.LogoutManager
import org.kodein.di.TypeReference

class EjarContractDetailsLogoutManagerType6 : TypeReference<LogoutManager>()
