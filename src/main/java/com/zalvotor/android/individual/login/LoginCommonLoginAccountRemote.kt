/*
 * Type-reference subclass that captures AccountRemote for the common-login refresher factory's
 * lookup.
 */
package com.zalvotor.android.individual.login

import com.zenrenex.data.AccountRemote
import org.kodein.di.TypeReference

class LoginCommonLoginAccountRemote : TypeReference<AccountRemote>()
