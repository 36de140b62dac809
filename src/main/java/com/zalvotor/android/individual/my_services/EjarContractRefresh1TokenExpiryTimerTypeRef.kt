/*
 * Captures TokenExpiryTimer as a Kodein token for EjarContractRefreshTokenProvider1.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.token.TokenExpiryTimer
import org.kodein.di.TypeReference

class EjarContractRefresh1TokenExpiryTimerTypeRef : TypeReference<TokenExpiryTimer>()
