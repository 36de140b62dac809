/*
 * Captures LogoutManager as a TypeReference, the same type as the traffic violations one.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.logout.LogoutManager
import org.kodein.di.TypeReference

class TravelRecordDetailsLogoutManagerTypeRef : TypeReference<LogoutManager>()
