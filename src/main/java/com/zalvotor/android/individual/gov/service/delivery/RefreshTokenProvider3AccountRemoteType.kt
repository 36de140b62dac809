package com.zalvotor.android.individual.gov.service.delivery

import com.zenrenex.data.AccountRemote
import org.kodein.di.TypeReference

/**
 * [TypeReference] of [AccountRemote]
 */
class RefreshTokenProvider3AccountRemoteType : TypeReference<AccountRemote>()
