/*
 * Type token capturing LogoutManager, matching the One and Three tokens.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.logout.LogoutManager
import org.kodein.di.TypeReference

internal class ReviewLogoutManagerTwoType : TypeReference<LogoutManager>()
