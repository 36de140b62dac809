package com.zalvotor.android.individual.my_services.authorization.for_service.details

import com.zenrenex.data.AccountRemote
import org.kodein.di.TypeReference

/**
 * Type token for the untagged AccountRemote that RefreshTokenUseCaseProvider resolves.
 */
internal class RefreshTokenRemoteType : TypeReference<AccountRemote>()
