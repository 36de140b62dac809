/*
 * Captures LogoutManager as a Kodein type token for dependency lookup.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.logout.LogoutManager
import org.kodein.di.TypeReference

class PersonalInfoLogoutManagerType : TypeReference<LogoutManager>()
