/*
 * Kodein type key used to bind or fetch a LogoutManager.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.logout.LogoutManager
import org.kodein.di.TypeReference

class RequestDetailsLogoutManagerType : TypeReference<LogoutManager>()
