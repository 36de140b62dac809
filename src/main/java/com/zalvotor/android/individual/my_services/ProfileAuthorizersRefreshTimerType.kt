/*
 * A Kodein type token for the TokenExpiryTimer used by authorizers token refreshing.
 */
package com.zalvotor.android.individual.my_services

import com.zenrenex.common.token.TokenExpiryTimer
import org.kodein.di.TypeReference

class ProfileAuthorizersRefreshTimerType : TypeReference<TokenExpiryTimer>()
