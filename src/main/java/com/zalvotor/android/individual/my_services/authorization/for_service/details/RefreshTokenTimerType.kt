package com.zalvotor.android.individual.my_services.authorization.for_service.details

import com.zenrenex.common.token.TokenExpiryTimer
import org.kodein.di.TypeReference

/**
 * Type token for the untagged TokenExpiryTimer that RefreshTokenUseCaseProvider resolves.
 */
internal class RefreshTokenTimerType : TypeReference<TokenExpiryTimer>()
