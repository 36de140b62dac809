/*
 * Type-reference subclass that captures LogoutManager for retrieving that binding from Kodein.
 */
package com.zalvotor.android.individual.login

import com.zenrenex.common.logout.LogoutManager
import org.kodein.di.TypeReference

class EnableProtectionInstanceLogoutManager : TypeReference<LogoutManager>()
