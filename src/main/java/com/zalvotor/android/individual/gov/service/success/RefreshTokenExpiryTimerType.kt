/*
 * Captures TokenExpiryTimer as a Kodein type token through TypeReference's generic superclass.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zenrenex.common.token.TokenExpiryTimer
import org.kodein.di.TypeReference

class RefreshTokenExpiryTimerType : TypeReference<TokenExpiryTimer>()
