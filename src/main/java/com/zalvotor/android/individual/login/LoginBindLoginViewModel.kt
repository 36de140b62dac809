/*
 * Type-reference subclass that captures LoginViewModel for declaring its Kodein binding.
 */
package com.zalvotor.android.individual.login

import com.zenrenex.common.login.LoginViewModel
import org.kodein.di.TypeReference

class LoginBindLoginViewModel : TypeReference<LoginViewModel>()
