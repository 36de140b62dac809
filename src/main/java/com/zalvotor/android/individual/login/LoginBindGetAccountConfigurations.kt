/*
 * Type-reference subclass that captures GetAccountConfigurations so Kodein can bind that use case
 * type.
 */
package com.zalvotor.android.individual.login

import com.zenrenex.common.configuration.GetAccountConfigurations
import org.kodein.di.TypeReference

class LoginBindGetAccountConfigurations : TypeReference<GetAccountConfigurations>()
