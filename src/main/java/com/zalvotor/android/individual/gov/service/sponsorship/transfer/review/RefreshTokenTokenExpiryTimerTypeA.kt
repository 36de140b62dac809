/*
 * Type token for TokenExpiryTimer, resolved by RefreshTokenProviderA for its RefreshTokenUseCase.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.transfer.review

import com.zenrenex.common.token.TokenExpiryTimer
import org.kodein.di.TypeReference

class RefreshTokenTokenExpiryTimerTypeA : TypeReference<TokenExpiryTimer>()
