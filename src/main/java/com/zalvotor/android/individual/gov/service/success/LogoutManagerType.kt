/*
 * Captures LogoutManager as a Kodein type token through TypeReference's generic superclass.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zenrenex.common.logout.LogoutManager
import org.kodein.di.TypeReference

class LogoutManagerType : TypeReference<LogoutManager>()
