/*
 * Names LogoutManager as a Kodein type reference subclass for container lookups.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.logout.LogoutManager
import org.kodein.di.TypeReference

internal class ProfileLogoutManagerTypeRefB: TypeReference<LogoutManager>()
