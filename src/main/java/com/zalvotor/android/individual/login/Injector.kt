/*
 * Builds Kodein modules for three login screens: app lock, login and OTP login. Each builder is an
 * extension on its fragment, so its providers can hand that fragment to ViewModelProviders.of,
 * which scopes each view model to the fragment, and can build renderers from nonNullActivity. Most
 * bindings are providers, so each lookup creates a new object, except the view models, which
 * ViewModelProviders caches per fragment and class, and the two singleton bindings. Bindings of
 * the same type are told apart by tags, so an injection site must ask with the matching tag. A
 * module must be imported into a container before its instances are requested.
 */
package com.zalvotor.android.individual.login

import android.app.KeyguardManager

import androidx.lifecycle.ViewModelProviders

import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.login.otp.Direction
import com.zalvotor.android.individual.login.otp.OtpLoginFragment
import com.zalvotor.android.individual.login.otp.OtpLoginViewModel
import com.zalvotor.android.individual.login.otp.OtpLoginViewModelFactory
import com.zalvotor.android.individual.login.security.AppLockFragment
import com.zalvotor.android.individual.login.security.AppLockViewModel
import com.zalvotor.android.individual.login.security.EnableSecurityViewModelFactory
import com.zalvotor.android.individual.user.GetUserDetailed
import com.zenrenex.common.configuration.GetAccountConfigurations
import com.zenrenex.common.configuration.GetConfigurations
import com.zenrenex.common.extensions.nonNullActivity
import com.zenrenex.common.login.LoginViewModel
import com.zenrenex.common.login.otp.usecase.GetMobileNumber
import com.zenrenex.common.login.otp.usecase.ResendOtp
import com.zenrenex.common.login.otp.usecase.VerifyLoginOtp
import com.zenrenex.common.login.security.EnableProtectionViewObject
import com.zenrenex.common.login.usecase.ClientSessionTokenRefresher
import com.zenrenex.common.login.usecase.CommonLogin
import com.zenrenex.common.login.usecase.GetCaptcha
import com.zenrenex.common.login.usecase.GetClientSession
import com.zenrenex.common.otp.OtpViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.renderer.LoadingForNavigationRenderer
import com.zenrenex.common.view.renderer.StateRenderer
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.model.Captcha
import com.zenrenex.data.model.ConfigurationKey
import com.zenrenex.data.repository.LoginOtpRepository
import com.zenrenex.data.sms_retriver.SmsReceiver

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

/**
 * AppPreferences and KeyguardManager are not bound here, so they must come from a container this
 * module is imported into.
 */
fun AppLockFragment.createEnableProtectionModule(): Kodein.Module {
    return Kodein.Module(name = "EnableSecurityModule") {
        bind<AppLockViewModel>() with provider {
            val appPreferences = instance<AppPreferences>()
            val keyguardManager = instance<KeyguardManager>()
            // The provider runs on every lookup, but only the first call creates an
            // AppLockViewModel through the factory; later calls return the same view model from
            // the fragment's store.
            ViewModelProviders.of(
                this@createEnableProtectionModule,
                EnableSecurityViewModelFactory(appPreferences, keyguardManager)
            )
                .get(AppLockViewModel::class.java)
        }
        // The second constructor argument is resolved by type from the container, as are the other
        // bare instance() calls in this document.
        bind<StateRenderer<EnableProtectionViewObject>>() with provider {
            StateRenderer(
                nonNullActivity,
                instance()
            )
        }

    }
}

fun LoginFragment.createLoginModule(): Kodein.Module {
    return Kodein.Module(name = "LoginModule") {
        // As a singleton, one GetClientSession is shared by every lookup in a container, while the
        // refreshers and account configurations below are created anew on each lookup.
        bind<GetClientSession>() with singleton(creator = LoginClientSessionFactory)
        bind<ClientSessionTokenRefresher<CommonLogin.Input, Unit>>() with provider(LoginCommonLoginRefresherFactory)
        bind<ClientSessionTokenRefresher<GetCaptcha.Input, Captcha>>() with provider(LoginCaptchaRefresherFactory)
        bind<GetAccountConfigurations>() with provider(LoginAccountConfigurationsFactory)
        // The five arguments are resolved by the parameter types of the LoginViewModelFactory
        // constructor, so each of those types needs a binding reachable from the container.
        bind<LoginViewModel>() with provider {
            ViewModelProviders.of(
                this@createLoginModule, LoginViewModelFactory(
                    instance(),
                    instance(),
                    instance(),
                    instance(),
                    instance()
                )
            ).get(LoginViewModel::class.java)
        }
        // This module binds StateRenderer<Unit> only under the tags "loginDirection" and
        // "loginLoading", so an untagged request for that type finds nothing here.
        bind<StateRenderer<Unit>>("loginDirection") with provider {
            LoadingForNavigationRenderer<Unit>(
                nonNullActivity,
                instance()
            )
        }
        bind<StateRenderer<Unit>>("loginLoading") with provider {
            StateRenderer<Unit>(
                nonNullActivity,
                instance()
            )
        }
        // This is the only renderer in this module to pass hideContentView = false and a custom
        // loading view id; the others use the constructor defaults.
        bind<StateRenderer<ByteArray>>() with provider {
            StateRenderer<ByteArray>(
                nonNullActivity,
                instance(),
                hideContentView = false,
                loadingViewId = R.id.captchaLoaderProgressBar
            )
        }
    }
}

fun OtpLoginFragment.createOtpLoginModule(): Kodein.Module {
    return Kodein.Module(name = "OtpLoginModule") {
        bind<StateRenderer<String>>() with provider {
            StateRenderer<String>(
                nonNullActivity,
                instance(),
                hideContentView = false
            )
        }
        // The untagged binding here and the "ExpiredOtp" binding below share a type, and Kodein
        // keys bindings by type and tag, so both can exist without overriding each other.
        bind<StateRenderer<Unit>>() with provider {
            StateRenderer<Unit>(
                nonNullActivity,
                instance()
            )
        }
        bind<GetMobileNumber>() with provider(GetMobileNumberBinding)
        bind<VerifyLoginOtp>() with provider { VerifyLoginOtp(instance(), instance(), instance()) }
        bind<ResendOtp>() with provider(ResendOtpBinding)
        bind<GetUserDetailed>() with provider(GetUserDetailedBinding)

        // Navigation results of type Direction go through a LoadingForNavigationRenderer, which
        // consumers must request with this tag.
        bind<StateRenderer<Direction>>("verifyStateRenderer") with provider {
            LoadingForNavigationRenderer<Direction>(
                nonNullActivity,
                instance()
            )
        }
        bind<StateRenderer<Unit>>("ExpiredOtp") with provider {
            StateRenderer<Unit>(
                nonNullActivity,
                instance()
            )
        }
        // GetConfigurations takes its single argument from the container by type.
        bind<LoginOtpRepository>() with provider(LoginOtpRepositoryBinding)
        bind<AsyncUseCase<Unit, Map<ConfigurationKey, String>>>() with provider {
            GetConfigurations(
                instance()
            )
        }
        // Singleton scope is per Kodein container, so each container built from this module gets
        // its own receiver, and unregister removes the one that register added.
        bind<SmsReceiver>() with singleton(creator = EvdaraSmsReceiverBinding)
        // The view model is bound under the OtpViewModel<Direction> type, so consumers must ask
        // for that type. Its twelve factory arguments are resolved by constructor parameter type
        // from this module and the container it is imported into.
        bind<OtpViewModel<Direction>>() with provider {
            ViewModelProviders.of(
                this@createOtpLoginModule, OtpLoginViewModelFactory(
                    instance(),
                    instance(),
                    instance(),
                    instance(),
                    instance(),
                    instance(),
                    instance(),
                    instance(),
                    instance(),
                    instance(),
                    instance(),
                    instance()
                )
            ).get(OtpLoginViewModel::class.java)
        }

    }
}
