/*
 * Builds the OTP verification screen's view model by passing the use cases and services fixed at
 * construction to VerificationViewModel. O is the result type of the verification use case, and
 * callers may leave getVerification null.
 */
package com.zalvotor.android.individual.otp.verification

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zalvotor.android.data.model.OtpInput
import com.zalvotor.android.data.model.UserDetailed
import com.zalvotor.android.data.model.Verification
import com.zalvotor.android.data.repository.ConfigurationRepository
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.usecase.AsyncUseCase

class VerificationViewModelFactory<O : Any>(
    private val verification: AsyncUseCase<OtpInput, O>,
    private val resendVerification: AsyncUseCase<Unit, Unit>,
    private val getUser: AsyncUseCase<Boolean, UserDetailed>,
    private val configurationRepository: ConfigurationRepository,
    private val errorHandler: ErrorHandler,
    private val getVerification: AsyncUseCase<Unit, Verification>? = null
    ) : ViewModelProvider.Factory {

    /**
     * modelClass is not consulted: each call constructs a new VerificationViewModel from the same
     * stored dependencies and casts it to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return VerificationViewModel(
            verification,
            resendVerification,
            getUser,
            configurationRepository,
            errorHandler,
            getVerification
        ) as T
    }
}
