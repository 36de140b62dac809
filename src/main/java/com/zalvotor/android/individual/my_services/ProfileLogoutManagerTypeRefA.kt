/*
 * Captures the LogoutManager type as a Kodein type reference for lookups.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.logout.LogoutManager
import org.kodein.di.TypeReference

internal class ProfileLogoutManagerTypeRefA: TypeReference<LogoutManager>()
