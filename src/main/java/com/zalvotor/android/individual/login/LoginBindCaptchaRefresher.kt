/*
 * Subclassing TypeReference keeps both type arguments of the refresher, GetCaptcha.Input and
 * Captcha, visible at runtime to Kodein.
 */
package com.zalvotor.android.individual.login

import com.zenrenex.common.login.usecase.ClientSessionTokenRefresher
import com.zenrenex.common.login.usecase.GetCaptcha
import com.zenrenex.data.model.Captcha
import org.kodein.di.TypeReference

class LoginBindCaptchaRefresher : TypeReference<ClientSessionTokenRefresher<GetCaptcha.Input, Captcha>>()
