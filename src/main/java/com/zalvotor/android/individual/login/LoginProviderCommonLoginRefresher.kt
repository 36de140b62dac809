/*
 * Subclassing TypeReference keeps the CommonLogin.Input and Unit refresher type arguments visible
 * for provider declarations.
 */
package com.zalvotor.android.individual.login

import com.zenrenex.common.login.usecase.ClientSessionTokenRefresher
import com.zenrenex.common.login.usecase.CommonLogin
import org.kodein.di.TypeReference

class LoginProviderCommonLoginRefresher : TypeReference<ClientSessionTokenRefresher<CommonLogin.Input, Unit>>()
