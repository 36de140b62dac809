/*
 * Type-reference subclass that captures GetAccountConfigurations so Kodein can declare a provider
 * for it.
 */
package com.zalvotor.android.individual.login

import com.zenrenex.common.configuration.GetAccountConfigurations
import org.kodein.di.TypeReference

class LoginProviderGetAccountConfigurations : TypeReference<GetAccountConfigurations>()
