/*
 * Type-reference subclass that captures GetAccountConfigurations so Kodein can resolve that use
 * case.
 */
package com.zalvotor.android.individual.login

import com.zenrenex.common.configuration.GetAccountConfigurations
import org.kodein.di.TypeReference

class LoginFailureAccountConfigurations : TypeReference<GetAccountConfigurations>()
