/*
 * Kodein type token for a LogoutManager binding in passport details.
 */
package com.zalvotor.android.individual.gov.service

import com.zenrenex.common.logout.LogoutManager
import org.kodein.di.TypeReference

class PassportDetailsLogoutManagerType : TypeReference<LogoutManager>()
