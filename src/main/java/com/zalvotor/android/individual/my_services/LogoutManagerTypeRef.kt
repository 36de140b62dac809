/*
 * Captures LogoutManager as a type token for Kodein instance lookups.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.logout.LogoutManager
import org.kodein.di.TypeReference

class LogoutManagerTypeRef: TypeReference<LogoutManager>()
