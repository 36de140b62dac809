/*
 * Kodein type key for TokenExpiryTimer, the same type that TokenExpiryTimerType captures.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.token.TokenExpiryTimer
import org.kodein.di.TypeReference

class ImportationsTokenExpiryTimerType : TypeReference<TokenExpiryTimer>()
