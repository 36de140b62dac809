/*
 * Kodein type token for a LogoutManager in the passport period bindings.
 */
package com.zalvotor.android.individual.gov.service

import com.zenrenex.common.logout.LogoutManager
import org.kodein.di.TypeReference

class PassportPeriodLogoutManagerType : TypeReference<LogoutManager>()
