/*
 * Kodein type token for resolving a LogoutManager from the container.
 */
package com.zalvotor.android.individual.my_services.authorization.for_service.details

import com.zenrenex.common.logout.LogoutManager
import org.kodein.di.TypeReference

internal class LogoutManagerType : TypeReference<LogoutManager>()
