/*
 * Subclassing TypeReference keeps the CommonLogin.Input and Unit arguments of the refresher type
 * visible to Kodein.
 */
package com.zalvotor.android.individual.login

import com.zenrenex.common.login.usecase.ClientSessionTokenRefresher
import com.zenrenex.common.login.usecase.CommonLogin
import org.kodein.di.TypeReference

class LoginFailureCommonLoginRefresher : TypeReference<ClientSessionTokenRefresher<CommonLogin.Input, Unit>>()
