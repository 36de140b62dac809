/*
 * Type token for the TokenStore passed into the user-details refresh wrapper.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.release.otp

import com.zenrenex.common.usecase.TokenStore
import org.kodein.di.TypeReference

class RefreshUserStoreRef :
    TypeReference<TokenStore>()
