/*
 * Type-reference subclass that captures LogoutManager so Kodein can resolve that type.
 */
package com.zalvotor.android.individual.login

import com.zenrenex.common.logout.LogoutManager
import org.kodein.di.TypeReference

class LoginLogoutManagerSeven : TypeReference<LogoutManager>()
