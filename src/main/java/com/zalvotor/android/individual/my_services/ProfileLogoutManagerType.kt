/*
 * A Kodein type token for the LogoutManager of the profile screen.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.logout.LogoutManager
import org.kodein.di.TypeReference

class ProfileLogoutManagerType : TypeReference<LogoutManager>()
