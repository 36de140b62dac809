/*
 * Builds OtpLoginViewModel for ViewModelProvider. The provider calls create with only a class, so
 * the factory holds every dependency the view model's constructor needs as a field. It passes them
 * on unchanged each time create is called.
 */
package com.zalvotor.android.individual.login.otp

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalvotor.android.data.IndividualAppPreferences
import com.zalvotor.android.individual.login.SessionStore
import com.zalvotor.android.individual.user.GetUserDetailed
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.login.otp.usecase.GetMobileNumber
import com.zenrenex.common.login.otp.usecase.ResendOtp
import com.zenrenex.common.login.otp.usecase.VerifyLoginOtp
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.TokenStore
import com.zenrenex.data.NotificationUtils
import com.zenrenex.data.model.ConfigurationKey
import com.zenrenex.data.repository.AccountConfigurationRepository
import com.zenrenex.data.repository.LoginOtpRepository

/**
 * The suppression covers the cast of the new view model to the requested type T, which the
 * compiler cannot check because of type erasure.
 */
@Suppress("UNCHECKED_CAST")
class OtpLoginViewModelFactory(
    private val sessionStore: SessionStore,
    private val getUserDetailed: GetUserDetailed,
    private val verifyLoginOtp: VerifyLoginOtp,
    private val resendOtp: ResendOtp,
    private val getMobileNumber: GetMobileNumber,
    private val getConfigurations: AsyncUseCase<Unit, Map<ConfigurationKey, String>>,
    private val accountConfigurationRepository: AccountConfigurationRepository,
    private val errorHandler: ErrorHandler,
    private val appPreferences: IndividualAppPreferences,
    private val otpRepository: LoginOtpRepository,
    private val tokenStore: TokenStore,
    private val notificationUtils: NotificationUtils
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored, so this factory must only be asked for OtpLoginViewModel; for any
     * other class the unchecked cast lets the wrong type through to the caller. Arguments follow
     * the view model's constructor order, where otpRepository comes before appPreferences, unlike
     * the field order above.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = OtpLoginViewModel(
        sessionStore,
        getUserDetailed,
        verifyLoginOtp,
        resendOtp,
        getMobileNumber,
        getConfigurations,
        accountConfigurationRepository,
        errorHandler,
        otpRepository,
        appPreferences,
        tokenStore,
        notificationUtils
    ) as T
}
