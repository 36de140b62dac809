/*
 * Builds the shared LoginViewModel for ViewModelProvider from injected dependencies: login and
 * captcha use cases, each wrapped in a client-session token refresher, plus the error handler,
 * account configuration lookup and client session getter. Each create call returns a new instance
 * holding the same dependencies.
 */
package com.zalvotor.android.individual.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenrenex.common.configuration.GetAccountConfigurations
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.login.LoginViewModel
import com.zenrenex.common.login.usecase.ClientSessionTokenRefresher
import com.zenrenex.common.login.usecase.CommonLogin
import com.zenrenex.common.login.usecase.GetCaptcha
import com.zenrenex.common.login.usecase.GetClientSession
import com.zenrenex.data.model.Captcha

class LoginViewModelFactory(
        private val login: ClientSessionTokenRefresher<CommonLogin.Input, Unit>,
        private val getCaptcha: ClientSessionTokenRefresher<GetCaptcha.Input, Captcha>,
        private val errorHandler: ErrorHandler,
        private val getAccountConfigurations: GetAccountConfigurations,
        private val getClientSession: GetClientSession
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, so the cast only holds when LoginViewModel or one of its
        // supertypes is requested, and any other class fails with ClassCastException at the
        // caller.
        return LoginViewModel(login, getCaptcha, errorHandler, getAccountConfigurations, getClientSession) as T
    }
}
