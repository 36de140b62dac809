/*
 * Type token for the TokenExpiryTimer passed into the verify refresh wrapper.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.release.otp

import com.zenrenex.common.token.TokenExpiryTimer
import org.kodein.di.TypeReference

class RefreshVerifyTimerRef :
    TypeReference<TokenExpiryTimer>()
