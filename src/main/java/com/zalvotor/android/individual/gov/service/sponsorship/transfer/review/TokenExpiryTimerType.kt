/*
 * Kodein type token used to resolve the TokenExpiryTimer dependency.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.transfer.review

import com.zenrenex.common.token.TokenExpiryTimer
import org.kodein.di.TypeReference

class TokenExpiryTimerType : TypeReference<TokenExpiryTimer>()
