/*
 * Supplies this app's hooks for the shared OTP login view model, whose result type is Direction,
 * the same type OtpLoginFragment uses. Errors and the chosen Direction both travel through
 * verifyCodeLiveData, while an expired code goes through isOtpExpiredLiveData. After a successful
 * verification, the user is fetched and stored first. Only then is a Direction picked from
 * preferences, notification state and build type.
 */
package com.zalvotor.android.individual.login.otp

import com.zalvotor.android.data.IndividualAppPreferences
import com.zalvotor.android.individual.login.SessionStore
import com.zalvotor.android.individual.user.GetUserDetailed
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.login.otp.CommonOtpLoginViewModel
import com.zenrenex.common.login.otp.usecase.GetMobileNumber
import com.zenrenex.common.login.otp.usecase.ResendOtp
import com.zenrenex.common.login.otp.usecase.VerifyLoginOtp
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.TokenStore
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.NotificationUtils
import com.zenrenex.data.model.ConfigurationKey
import com.zenrenex.data.model.ErrorMessage
import com.zenrenex.data.repository.AccountConfigurationRepository
import com.zenrenex.data.repository.LoginOtpRepository
import com.zalvotor.android.individual.BuildConfig
import com.zalvotor.android.individual.R

class OtpLoginViewModel(
    private val sessionStore: SessionStore,
    private val getUserDetailed: GetUserDetailed,
    verifyLoginOtp: VerifyLoginOtp,
    resendOtp: ResendOtp,
    getMobileNumber: GetMobileNumber,
    getConfigurations: AsyncUseCase<Unit, Map<ConfigurationKey, String>>,
    accountConfigurationRepository: AccountConfigurationRepository,
    errorHandler: ErrorHandler,
    otpRepository: LoginOtpRepository,
    private val appPreferences: IndividualAppPreferences,
    tokenStore: TokenStore,
    private val notificationUtils: NotificationUtils
) : CommonOtpLoginViewModel<Direction>(
    verifyLoginOtp,
    resendOtp,
    getMobileNumber,
    getConfigurations,
    otpRepository,
    accountConfigurationRepository,
    tokenStore,
    errorHandler
) {

    override fun onExpiredOtp() {
        // Posts a fixed title and message pair with code -42 instead of any server text, so the
        // expired-code alert always reads the same. postValue lets this run off the main thread.
        isOtpExpiredLiveData.postValue(
            ViewState.error(
                Resource.TextId(
                    R.string.code_expired_error_alert_title
                ),
                Resource.TextId(
                    R.string.code_expired_error_alert_message
                ),
                -42
            )
        )
    }

    override fun onVerifyError(errorMessage: ErrorMessage) {
        // Code -43 replaces the server's message only when the count equals the configured attempt
        // limit exactly; a count below or above the limit shows the server's message.
        if (verificationAttempts == accountConfigurationRepository.getLoginOtpAttempts()) {
            verifyCodeLiveData.postValue(errorHandler.invoke(ErrorMessage(-43)))
        } else {
            verifyCodeLiveData.postValue(errorHandler.invoke(errorMessage))
        }
    }

    /**
     * The user is fetched from the server, as a cache may still hold the one who signed in before;
     * it is stored before a direction is posted; if fetching details fails, it is reported as a
     * verify error and no direction is posted.
     */
    override suspend fun onVerifySuccess() {
        getUserDetailed.execute(
            true,
            {
                sessionStore.setUser(it)
                postNextDirection()
            },
            onError = {
                verifyCodeLiveData.postValue(errorHandler.invoke(it))
            }
        )
    }

    private fun postNextDirection() {
        // The checks run in order. A first login gets LOCK_SCREEN whatever else holds. Otherwise
        // the user gets MAIN when notification settings can be skipped. Failing that, the user
        // gets NOTIFICATION_SETTINGS unless the build type is release or releaseSoftLaunch, which
        // fall back to MAIN. For example, a later login that cannot skip the settings on a debug
        // build gives NOTIFICATION_SETTINGS, and the same case on a release build gives MAIN.
        verifyCodeLiveData.postValue(
            ViewState.success(
                if (appPreferences.isFirstLogin) Direction.LOCK_SCREEN
                else if (notificationUtils.canSkipNotificationSettings()) Direction.MAIN
                else if (BuildConfig.BUILD_TYPE != "releaseSoftLaunch" && BuildConfig.BUILD_TYPE != "release") Direction.NOTIFICATION_SETTINGS
                else Direction.MAIN
            )
        )


    }

    /**
     * A failure to load configurations surfaces as error code -44 on the same live data that
     * carries verification results.
     */
    override suspend fun onConfigurationsError() {
        verifyCodeLiveData.postValue(errorHandler.invoke(ErrorMessage(-44)))
    }
}
