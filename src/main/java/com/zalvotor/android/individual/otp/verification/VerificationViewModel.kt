/*
 * Drives an OTP verification screen: it shows a masked phone number, resends codes and submits
 * entered codes, posting each outcome as a ViewState on LiveData inherited from OtpViewModel. On
 * creation it marks the phone number as loading and resolves it. It prefers the number on a
 * pending OTP verification and falls back to the user profile. Attempt counters and the send
 * timestamp live in this instance, while ConfigurationRepository supplies the resend and
 * verification limits and the code lifetime.
 */
package com.zalvotor.android.individual.otp.verification

import com.zalvotor.android.data.model.OtpInput
import com.zalvotor.android.data.model.UserDetailed
import com.zalvotor.android.data.model.Verification
import com.zalvotor.android.data.model.VerificationType
import com.zalvotor.android.data.repository.ConfigurationRepository
import com.zalvotor.android.individual.R
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.otp.OtpViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.model.ErrorMessage
import java.util.Date

/**
 * T is the result type of otpVerification and is posted unchanged on a successful check.
 */
class VerificationViewModel<T>(
    private val otpVerification: AsyncUseCase<OtpInput, T>,
    private val resendVerification: AsyncUseCase<Unit, Unit>,
    private val getUser: AsyncUseCase<Boolean, UserDetailed>,
    private val configurationRepository: ConfigurationRepository,
    errorHandler: ErrorHandler,
    private val getVerification: AsyncUseCase<Unit, Verification>?
) : OtpViewModel<T>(errorHandler, true) {

    /**
     * Counts resends made by this instance and is compared against verificationResendAttempts.
     */
    private var resendAttempts = 0
    private var verificationAttempts = 0

    /**
     * Set at construction, and nothing in this class resets it, so expiry is measured from when
     * the view model was created.
     */
    private var sentTimeMillis = Date().time

    init {
        phoneNumberLiveData.postValue(ViewState.loading())
        postMobileNumber()
    }

    private fun fetchUserMobileNumber() {
        execute {
            getUser.execute(false, {
                val maskedNumber = it.mobileNumber
                // Only the last four digits follow five asterisks, so "0123456789" is shown as
                // "*****6789".
                phoneNumberLiveData.postValue(ViewState.success("*****" + maskedNumber?.takeLast(4)))
            }, onError = { e ->
                phoneNumberLiveData.postValue(errorHandler(e))
            })
        }
    }

    /**
     * With a ttl of 60000, an elapsed 60001 ms counts as expired, but exactly 60000 does not.
     */
    fun isExpired(ttlInMillis: Long) = Date().time - sentTimeMillis > ttlInMillis

    override val delay: Long
        get() = configurationRepository.verificationOtpResendDelay

    override fun onExpiredOtp() {
        isOtpExpiredLiveData.postValue(
            ViewState.error(
                Resource.TextId(R.string.code_expired_error_alert_title),
                Resource.TextId(R.string.code_expired_error_alert_message),
                -42
            )
        )
    }

    override fun postMobileNumber() {
        execute {

            // Without a verification source, the lookup goes entirely to the user profile.
            if (getVerification == null) return@execute fetchUserMobileNumber()

            getVerification.execute(Unit, {
                // Only OTP-type verifications supply a number; other types, or a missing number,
                // fall back to the profile.
                if (it.type == VerificationType.OTP) {
                    val maskedNumber = it.otpModel?.mobileNumber
                    if (maskedNumber == null) fetchUserMobileNumber()
                    else phoneNumberLiveData.postValue(ViewState.success("*****" + maskedNumber.takeLast(4)))
                } else fetchUserMobileNumber()
            }) {
                phoneNumberLiveData.postValue(errorHandler(it))
            }
        }
    }

    override fun resendCode() {
        super.resendCode()

        // With a limit of 3, the first three calls resend; the fourth posts an ErrorMessage(-43)
        // without calling the use case.
        if (resendAttempts < configurationRepository.verificationResendAttempts) {
            resendAttempts++
            resendCodeLiveData.postValue(ViewState.loading())
            execute {
                resendVerification.execute(Unit, onEmpty = {
                    resendCodeLiveData.postValue(ViewState.success(Unit))
                }, onError = { e ->
                    resendCodeLiveData.postValue(errorHandler(e))
                })
            }
        } else {
            val errorMessage = ErrorMessage(-43)
            resendCodeLiveData.postValue(errorHandler(errorMessage))
        }
    }

    override fun verifyCode() {

        // The expiry check comes before the counter increments, so a submission after expiry does
        // not use up an attempt.
        if (isExpired(configurationRepository.otpTTLInMillis)) {
            onExpiredOtp()
            return
        }
        verificationAttempts++
        verifyCodeLiveData.postValue(ViewState.loading())
        execute {
            val otpInput = OtpInput(verificationCode, false)

            otpVerification.execute(otpInput, {
                verifyCodeLiveData.postValue(ViewState.success(it))
            }, onError = { e ->
                if (verificationAttempts == configurationRepository.verificationOtpAttempts) {
                    val errorMessage = ErrorMessage(-43)
                    verifyCodeLiveData.postValue(errorHandler(errorMessage))
                } else verifyCodeLiveData.postValue(errorHandler(e))
            })
        }
    }
}
