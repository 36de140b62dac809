/*
 * Type token that names LogoutManager as a Kodein binding key.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zenrenex.common.logout.LogoutManager
import org.kodein.di.TypeReference

class LogoutManagerRef : TypeReference<LogoutManager>()
