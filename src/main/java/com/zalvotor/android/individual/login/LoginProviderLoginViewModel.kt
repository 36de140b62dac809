/*
 * Type-reference subclass that captures LoginViewModel for declaring a Kodein provider.
 */
package com.zalvotor.android.individual.login

import com.zenrenex.common.login.LoginViewModel
import org.kodein.di.TypeReference

class LoginProviderLoginViewModel : TypeReference<LoginViewModel>()
