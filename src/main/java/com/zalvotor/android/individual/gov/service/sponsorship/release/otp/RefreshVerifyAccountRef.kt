/*
 * Type token for the AccountRemote passed into the verify refresh wrapper.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.release.otp

import com.zenrenex.data.AccountRemote
import org.kodein.di.TypeReference

class RefreshVerifyAccountRef :
    TypeReference<AccountRemote>()
