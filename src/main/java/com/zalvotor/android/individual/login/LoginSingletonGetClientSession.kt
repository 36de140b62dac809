/*
 * Type-reference subclass that captures GetClientSession for declaring a Kodein singleton binding.
 */
package com.zalvotor.android.individual.login

import com.zenrenex.common.login.usecase.GetClientSession
import org.kodein.di.TypeReference

class LoginSingletonGetClientSession : TypeReference<GetClientSession>()
