/*
 * Type-reference subclass that captures GetClientSession for the captcha refresher factory's
 * container lookup.
 */
package com.zalvotor.android.individual.login

import com.zenrenex.common.login.usecase.GetClientSession
import org.kodein.di.TypeReference

class LoginCaptchaClientSession : TypeReference<GetClientSession>()
