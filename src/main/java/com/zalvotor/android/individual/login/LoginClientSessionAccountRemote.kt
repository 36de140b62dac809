/*
 * Type-reference subclass that captures AccountRemote for the client-session factory's container
 * lookup.
 */
package com.zalvotor.android.individual.login

import com.zenrenex.data.AccountRemote
import org.kodein.di.TypeReference

class LoginClientSessionAccountRemote : TypeReference<AccountRemote>()
