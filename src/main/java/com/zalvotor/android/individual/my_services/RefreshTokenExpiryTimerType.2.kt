package com.zalvotor.android.individual.my_services

import com.zenrenex.common.token.TokenExpiryTimer
import org.kodein.di.TypeReference

/**
 * Key for the TokenExpiryTimer handed to the travelling records refresh-token wrapper.
 */
class RefreshTokenExpiryTimerType : TypeReference<TokenExpiryTimer>()
