/*
 * Type-reference subclass that captures TokenStore for the client-session factory's container
 * lookup.
 */
package com.zalvotor.android.individual.login

import com.zenrenex.common.usecase.TokenStore
import org.kodein.di.TypeReference

class LoginClientSessionTokenStore : TypeReference<TokenStore>()
