/*
 * A Kodein type token for the TokenExpiryTimer used by user token refreshing.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.token.TokenExpiryTimer
import org.kodein.di.TypeReference

class ProfileUserRefreshTimerType : TypeReference<TokenExpiryTimer>()
