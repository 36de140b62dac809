/*
 * Kodein type token for LogoutManager, for binding and resolving it by type.
 */
package com.zalvotor.android.individual.gov.service.delivery

import com.zenrenex.common.logout.LogoutManager
import org.kodein.di.TypeReference

class LogoutManagerRef : TypeReference<LogoutManager>()
