/*
 * Captures TokenExpiryTimer as a Kodein type reference for bill-number validation lookups.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.token.TokenExpiryTimer
import org.kodein.di.TypeReference

class ValidateBillNumberExpiryTimerType : TypeReference<TokenExpiryTimer>()
