/*
 * Gives Kodein a TypeReference subclass for retrieving TokenExpiryTimer instances.
 */
package com.zalvotor.android.individual.sponsoree

import com.zenrenex.common.token.TokenExpiryTimer
import org.kodein.di.TypeReference

class AuthorizerItemsRefreshTokenExpiryTimerRef :
        TypeReference<TokenExpiryTimer>()
