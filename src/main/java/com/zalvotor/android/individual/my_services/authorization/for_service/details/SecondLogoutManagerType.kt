/*
 * Kodein type token for LogoutManager, declared separately from LogoutManagerType.
 */
package com.zalvotor.android.individual.my_services.authorization.for_service.details

import com.zenrenex.common.logout.LogoutManager
import org.kodein.di.TypeReference

internal class SecondLogoutManagerType : TypeReference<LogoutManager>()
