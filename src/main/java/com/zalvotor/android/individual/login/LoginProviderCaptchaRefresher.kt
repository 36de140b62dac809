/*
 * Subclassing TypeReference keeps both of the refresher's type arguments, GetCaptcha.Input and
 * Captcha, visible at runtime for provider declarations.
 */
package com.zalvotor.android.individual.login

import com.zenrenex.common.login.usecase.ClientSessionTokenRefresher
import com.zenrenex.common.login.usecase.GetCaptcha
import com.zenrenex.data.model.Captcha
import org.kodein.di.TypeReference

class LoginProviderCaptchaRefresher : TypeReference<ClientSessionTokenRefresher<GetCaptcha.Input, Captcha>>()
