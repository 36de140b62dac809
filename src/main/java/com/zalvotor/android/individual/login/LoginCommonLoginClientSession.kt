/*
 * Type-reference subclass that captures GetClientSession for the common-login refresher factory's
 * lookup.
 */
package com.zalvotor.android.individual.login

import com.zenrenex.common.login.usecase.GetClientSession
import org.kodein.di.TypeReference

class LoginCommonLoginClientSession : TypeReference<GetClientSession>()
