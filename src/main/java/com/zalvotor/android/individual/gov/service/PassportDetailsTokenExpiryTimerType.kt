/*
 * Runtime type key for binding or resolving a TokenExpiryTimer via Kodein.
 */
package com.zalvotor.android.individual.gov.service

import com.zenrenex.common.token.TokenExpiryTimer
import org.kodein.di.TypeReference

class PassportDetailsTokenExpiryTimerType : TypeReference<TokenExpiryTimer>()
