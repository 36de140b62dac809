/*
 * Subclasses TypeReference so Kodein can recover LogoutManager as a runtime type token.
 */
package com.zalvotor.android.individual.family

import com.zenrenex.common.logout.LogoutManager
import org.kodein.di.TypeReference

class LogoutManagerReference : TypeReference<LogoutManager>()
