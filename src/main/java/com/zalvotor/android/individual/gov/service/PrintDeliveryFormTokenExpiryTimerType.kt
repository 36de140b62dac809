/*
 * Kodein type token for TokenExpiryTimer in the print delivery form bindings.
 */
package com.zalvotor.android.individual.gov.service

import com.zenrenex.common.token.TokenExpiryTimer
import org.kodein.di.TypeReference

class PrintDeliveryFormTokenExpiryTimerType : TypeReference<TokenExpiryTimer>()
