/*
 * Type token for TokenExpiryTimer, resolved by RefreshTokenProviderC for its RefreshTokenUseCase.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.transfer.review

import com.zenrenex.common.token.TokenExpiryTimer
import org.kodein.di.TypeReference

class RefreshTokenTokenExpiryTimerTypeC : TypeReference<TokenExpiryTimer>()
