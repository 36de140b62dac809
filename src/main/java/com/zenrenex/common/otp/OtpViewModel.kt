/*
 * Holds the state of a one-time-code screen as LiveData streams that a fragment observes.
 * Assigning verificationCode posts whether the code is complete, which is what triggers
 * verification on the screen. disableResendButton hides resend and, when allowed, launches a timer
 * that shows it again after the subclass's delay. Subclasses provide the phone number,
 * verification and expiry handling. initialize must be called before the resend button can ever
 * come back.
 */
package com.zenrenex.common.otp

import androidx.lifecycle.MutableLiveData
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.presentation.BaseViewModel
import com.zenrenex.common.view.renderer.ViewState
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Date

/**
 * canStartTimer decides whether hiding the resend button also schedules showing it again.
 */
abstract class OtpViewModel<T>(
    val errorHandler: ErrorHandler,
    private val canStartTimer: Boolean
) : BaseViewModel() {

    abstract fun postMobileNumber()

    abstract fun verifyCode()

    abstract fun onExpiredOtp()

    /**
     * Milliseconds, passed straight to the coroutine delay.
     */
    abstract val delay: Long

    private val startTime: Long = Date().time

    // A code is complete once it has four characters
    private val codeValidator: (String) -> Boolean = { it.length == 4 }
    val phoneNumberLiveData = MutableLiveData<ViewState<String>>()
    val resendCodeLiveData = MutableLiveData<ViewState<Unit>>()
    val verifyCodeLiveData = MutableLiveData<ViewState<T>>()
    private val verifyEnabledLiveData = MutableLiveData<Boolean>()
    private val resendButtonEnabledLiveData = MutableLiveData<Boolean>()
    val isOtpExpiredLiveData = MutableLiveData<ViewState<Unit>>()

    private var resendTimerJob: Job? = null

    var verificationCode = ""
        set(value) {
            field = value
            verifyEnabledLiveData.postValue(codeValidator.invoke(value))
        }

    protected fun disableResendButton() {
        resendButtonEnabledLiveData.postValue(false)
        // Without the timer nothing in this class posts true again, so the button stays hidden.
        if (canStartTimer) {
            startResendTimer()
        }
    }

    // Re-enables the resend button once the delay has passed
    private fun startResendTimer() {
        // Cancelling first restarts the countdown instead of stacking jobs. With delay 30000,
        // initialize at 0 s and a resend at 10 s bring the button back at 40 s.
        resendTimerJob?.cancel()
        // GlobalScope is not tied to this view model, which is why onCleared cancels the job
        // explicitly.
        resendTimerJob = GlobalScope.launch {
            delay(delay)
            resendButtonEnabledLiveData.postValue(true)
        }
    }

    fun watchPhoneNumber() = phoneNumberLiveData
    fun watchResendCode() = resendCodeLiveData
    fun watchIsVerifyEnabled() = verifyEnabledLiveData
    fun watchResendButtonEnabled() = resendButtonEnabledLiveData
    fun watchVerifyCode() = verifyCodeLiveData
    fun watchIsOtpExpired() = isOtpExpiredLiveData


    /**
     * The base version only hides the button and restarts the timer. It is open so subclasses can
     * add the actual request.
     */
    open fun resendCode() = disableResendButton()

    fun initialize() {
        disableResendButton()
    }

    override fun onCleared() {
        resendTimerJob?.cancel()
        super.onCleared()
    }


}
