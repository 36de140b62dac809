/*
 * Kodein type token that captures LogoutManager as a generic type.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.logout.LogoutManager
import org.kodein.di.TypeReference

class ValidateBillNumberLogoutManagerType : TypeReference<LogoutManager>()
