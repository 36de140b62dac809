/*
 * Captures TokenExpiryTimer as a Kodein type token for dependency lookup.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.token.TokenExpiryTimer
import org.kodein.di.TypeReference

class ProfileDetailsTokenExpiryTimerType : TypeReference<TokenExpiryTimer>()
