/*
 * Type token for the TokenStore passed into the verify refresh wrapper.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.release.otp

import com.zenrenex.common.usecase.TokenStore
import org.kodein.di.TypeReference

class RefreshVerifyStoreRef :
    TypeReference<TokenStore>()
