/*
 * Kodein type token used to look up the bound LogoutManager.
 */
package com.zalvotor.android.individual.gov.service.delivery

import com.zenrenex.common.logout.LogoutManager
import org.kodein.di.TypeReference

class LogoutManagerTypeRef : TypeReference<LogoutManager>()
