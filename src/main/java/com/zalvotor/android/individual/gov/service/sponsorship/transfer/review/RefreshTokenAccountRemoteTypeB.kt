/*
 * Type token for AccountRemote, looked up by RefreshTokenProviderB when building its wrapper.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.transfer.review

import com.zenrenex.data.AccountRemote
import org.kodein.di.TypeReference

class RefreshTokenAccountRemoteTypeB : TypeReference<AccountRemote>()
