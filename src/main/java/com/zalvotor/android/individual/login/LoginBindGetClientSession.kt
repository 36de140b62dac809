/*
 * Type-reference subclass that captures GetClientSession so Kodein can bind that use case.
 */
package com.zalvotor.android.individual.login

import com.zenrenex.common.login.usecase.GetClientSession
import org.kodein.di.TypeReference

class LoginBindGetClientSession : TypeReference<GetClientSession>()
