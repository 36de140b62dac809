/*
 * Kodein type token for the LogoutManager, captured through a named subclass.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zenrenex.common.logout.LogoutManager
import org.kodein.di.TypeReference

class IntentRendererLogoutManagerType : TypeReference<LogoutManager>()
