/*
 * Type token for AccountRemote, looked up by RefreshTokenProviderC when building its wrapper.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.transfer.review

import com.zenrenex.data.AccountRemote
import org.kodein.di.TypeReference

class RefreshTokenAccountRemoteTypeC : TypeReference<AccountRemote>()
