/*
 * Captures the type LogoutManager as a Kodein TypeReference for lookup at runtime.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.logout.LogoutManager
import org.kodein.di.TypeReference

class TrafficViolationsLogoutManagerTypeRef : TypeReference<LogoutManager>()
