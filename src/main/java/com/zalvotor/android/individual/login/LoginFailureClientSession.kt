/*
 * Type-reference subclass that captures GetClientSession so Kodein can resolve that use case.
 */
package com.zalvotor.android.individual.login

import com.zenrenex.common.login.usecase.GetClientSession
import org.kodein.di.TypeReference

class LoginFailureClientSession : TypeReference<GetClientSession>()
