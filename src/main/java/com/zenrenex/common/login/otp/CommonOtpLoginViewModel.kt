/*
 * Drives a login one-time-code screen: it loads the user's mobile number as soon as it is created,
 * sends resend requests up to a configured limit, and verifies the entered code. Each request
 * needs the token store's client session token; without it, the matching LiveData gets the error
 * for ErrorMessage(403). Verification first checks the stored OTP token's expiry. If the verify
 * call ends on its empty path, configurations are loaded before the subclass callbacks run.
 */
package com.zenrenex.common.login.otp

import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.extensions.decode
import com.zenrenex.common.login.otp.usecase.GetMobileNumber
import com.zenrenex.common.login.otp.usecase.ResendOtp
import com.zenrenex.common.login.otp.usecase.VerifyLoginOtp
import com.zenrenex.common.otp.OtpViewModel
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.TokenStore
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.arabicNumberToLatin
import com.zenrenex.data.model.ConfigurationKey
import com.zenrenex.data.model.ErrorMessage
import com.zenrenex.data.repository.AccountConfigurationRepository
import com.zenrenex.data.repository.LoginOtpRepository
import java.util.Date

abstract class CommonOtpLoginViewModel<T>(
    private val verifyLoginOtp: VerifyLoginOtp,
    private val resendOtp: ResendOtp,
    private val getMobileNumber: GetMobileNumber,
    private val getConfigurations: AsyncUseCase<Unit, Map<ConfigurationKey, String>>,
    private val otpRepository: LoginOtpRepository,
    val accountConfigurationRepository: AccountConfigurationRepository,
    private val tokenStore: TokenStore,
    errorHandler: ErrorHandler
) : OtpViewModel<T>(errorHandler, accountConfigurationRepository.isResendOtpEnabled) {

    /**
     * Decodes the stored OTP token and turns its local expiry from seconds into milliseconds, e.g.
     * 1,700,000,000 s becomes 1,700,000,000,000 ms. A null decode result or a missing expiry gives
     * 0, which verifyCode then treats as already expired.
     */
    private fun getTokenExpiryMillis(): Long {
        val tokenDetails = decode(otpRepository.getOtpToken())
        return tokenDetails?.tokenLocalExpiresAtInSeconds?.times(1000) ?: 0
    }

    /**
     * Compares against the current wall-clock time in epoch milliseconds.
     */
    private fun isOtpExpired(ttlInMillis: Long): Boolean {
        return Date().time > ttlInMillis
    }

    override val delay: Long
        get() = accountConfigurationRepository.getLoginOtpResendDelay()

    /**
     * Only resendCode increments this, so the limit holds for the whole life of this instance.
     */
    private var resendCount: Int = 0

    /**
     * Incremented once for each verification that gets past the expiry check.
     */
    var verificationAttempts: Int = 0

    init {
        postMobileNumber()
    }

    protected fun requestResend() {
        tokenStore.clientSessionToken?.run {
            execute {
                resendOtp.execute(
                    this@run,
                    onSuccess = {
                        resendCodeLiveData.postValue(ViewState.success(Unit))
                    },
                    // A new code is sent with an empty answer (AccountRemoteImpl.otp): that is
                    // the success too.
                    onEmpty = {
                        resendCodeLiveData.postValue(ViewState.success(Unit))
                    },
                    onError = {
                        resendCodeLiveData.postValue(errorHandler(it))
                    }
                )
            }
        } ?: resendCodeLiveData.postValue(errorHandler(ErrorMessage(403)))
    }

    abstract suspend fun onVerifySuccess()

    abstract fun onVerifyError(errorMessage: ErrorMessage)

    abstract suspend fun onConfigurationsError()

    override fun postMobileNumber() {
        // run makes the token the receiver, so this@run passes it on to the use case.
        tokenStore.clientSessionToken?.run {
            phoneNumberLiveData.postValue(ViewState.loading<String>())
            execute {
                getMobileNumber.execute(this@run,
                    {
                        phoneNumberLiveData.postValue(ViewState.success(it))
                    },
                    {
                        // An empty answer is shown as a success with an empty number, not as an
                        // error.
                        phoneNumberLiveData.postValue(ViewState.success(""))
                    },
                    {
                        phoneNumberLiveData.postValue(errorHandler(it))
                    })
            }
        } ?: phoneNumberLiveData.postValue(errorHandler(ErrorMessage(403)))
    }

    override fun resendCode() {
        // The parent's resend logic runs on every call, including calls that the limit then
        // rejects.
        super.resendCode()
        // With a limit of 3, calls one to three send a request and the fourth posts the -43 error.
        if (resendCount < accountConfigurationRepository.getLoginResendAttempts()) {
            resendCount += 1
            resendCodeLiveData.postValue(ViewState.loading())
            requestResend()

        } else {
            // no resend attempts left
            resendCodeLiveData.postValue(
                errorHandler(ErrorMessage(-43))
            )
        }
    }

    override fun verifyCode() {
        // Expiry is checked before an attempt is counted or a loading state is posted.
        if (isOtpExpired(ttlInMillis = getTokenExpiryMillis())) {
            onExpiredOtp()
            return
        }
        verificationAttempts++
        verifyCodeLiveData.postValue(ViewState.loading())
        execute {
            // Only the empty path moves on; on that path verification counts as successful once
            // configurations load.
            verifyLoginOtp.execute(verificationCode.arabicNumberToLatin(), onEmpty = {
                getConfigurations.execute(Unit, {
                    onVerifySuccess()
                }, onError = {
                    onConfigurationsError()
                })
            }, onError = {
                onVerifyError(it)
            })
        }
    }
}
