/*
 * Drives a one-time-code entry screen from an OtpViewModel. When the view is created, the fragment
 * wires two renderers to the phone-number and resend-code streams. It then calls initialize on the
 * view model and shows or hides the resend controls from the enabled stream. Each edit of the code
 * field is converted and stored in the view model, which answers by posting whether the code is
 * complete. A true value makes the fragment call verify, which delegates to the view model's
 * verifyCode.
 */
package com.zenrenex.common.otp

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.evdara.android.common.R
import com.google.android.material.textfield.TextInputEditText
import com.zenrenex.common.error.showFloatingError
import com.zenrenex.common.extensions.afterTextChange
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.extensions.hideKeyboard
import com.zenrenex.common.view.BaseFragment
import com.zenrenex.common.view.renderer.StateRenderer
import com.zenrenex.common.widget.CustomTextInputLayout
import com.zenrenex.data.arabicNumberToLatin
import org.kodein.di.erased.instance as erasedInstance
import org.kodein.di.generic.instance

const val TAG_EXPIRED_OTP = "ExpiredOtp"

/**
 * T is the result type carried by the view model's verify stream. Every view id used here must
 * exist in the layout a subclass supplies, because each findViewById result is dereferenced
 * directly.
 */
abstract class OtpFragment<T> : BaseFragment() {

    /**
     * Resolved with the erased-type lookup, so the binding is matched by the raw OtpViewModel
     * class rather than by a type carrying T.
     */
    val viewModel: OtpViewModel<T> by erasedInstance()
    private val phoneNumberRenderer: StateRenderer<String> by instance()
    private val resendCodeRenderer: StateRenderer<Unit> by instance()

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.watchPhoneNumber().removeObservers(this)
        viewModel.watchResendCode().removeObservers(this)
        viewModel.watchIsVerifyEnabled().removeObservers(this)
        viewModel.watchVerifyCode().removeObservers(this)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // On success the phone number goes to handlePhoneNumber. On error the content scroll view
        // is forced visible before the floating error is shown through the activity from
        // getNonNullActivity.
        with(phoneNumberRenderer) {
            initialiseViews(view)
            doOnSuccess(::handlePhoneNumber)
                .doOnError { title, message, errorType ->
                    requireView().findViewById<ScrollView>(R.id.contentView).visibility = View.VISIBLE
                    with(requireContext()) {
                        getNonNullActivity().showFloatingError(title.text(this), message.text(this), errorType)
                    }
                }
        }
        with(resendCodeRenderer) {
            initialiseViews(view)
            // Unlike the phone-number path, the message is shown only while an activity is
            // attached. With no activity, the content view is still revealed but no error appears.
            doOnError { title, message, errorType ->
                requireView().findViewById<ScrollView>(R.id.contentView).visibility = View.VISIBLE
                this@OtpFragment.activity?.let {
                    with(requireContext()) {
                        it.showFloatingError(title.text(this), message.text(this), errorType)
                    }
                }
            }
        }

        with(viewModel) {
            // This runs on every view creation, so each recreation hides the resend controls
            // again. When the view model allows the timer, the countdown also restarts.
            initialize()
            watchPhoneNumber().observe(viewLifecycleOwner, Observer { viewState ->
                viewState.render(phoneNumberRenderer)
            })

            watchResendCode().observe(viewLifecycleOwner, Observer {
                it.render(resendCodeRenderer)
            })

            // INVISIBLE rather than GONE keeps the info text and button in the layout, so nothing
            // shifts when they reappear.
            watchResendButtonEnabled().observe(viewLifecycleOwner, Observer {
                if (it) {
                    requireView().findViewById<TextView>(R.id.resendOtpInfo).visibility = View.VISIBLE
                    requireView().findViewById<Button>(R.id.resendButton).visibility = View.VISIBLE

                } else {

                    requireView().findViewById<TextView>(R.id.resendOtpInfo).visibility = View.INVISIBLE
                    requireView().findViewById<Button>(R.id.resendButton).visibility = View.INVISIBLE
                }
            })
        }

        requireView().findViewById<TextInputEditText>(R.id.otpEditText).afterTextChange {
            // Input goes through arabicNumberToLatin before it is stored, and storing it re-runs
            // the four-character check. A restored field repeats the stored code, which is not
            // entered again.
            val code = it.arabicNumberToLatin()
            if (code != viewModel.verificationCode) viewModel.verificationCode = code
        }

        requireView().findViewById<Button>(R.id.resendButton).setOnClickListener {
            // Clears the previous attempt's error first, so a stale message does not stay beside
            // the new request.
            requireView().findViewById<CustomTextInputLayout>(R.id.otpTextInputLayout).error = null
            viewModel.resendCode()
        }

        // Verification starts on its own: each time the entered code passes the length check, the
        // view model posts true and verify() runs without a button press.
        // A value already stored when the view is recreated was handled before, so it is skipped.
        var skipStoredValue = this.viewModel.watchIsVerifyEnabled().value == true
        this.viewModel.watchIsVerifyEnabled().observe(viewLifecycleOwner, Observer {
            if (skipStoredValue) {
                skipStoredValue = false
                return@Observer
            }
            if (it)
                verify()
        })

    }

    /**
     * Clears any shown error and closes the keyboard before handing off. The outcome comes back
     * through the view model's verify stream, not from this call.
     */
    fun verify() {
        requireView().findViewById<CustomTextInputLayout>(R.id.otpTextInputLayout).error = null
        requireView().findViewById<TextInputEditText>(R.id.otpEditText).hideKeyboard()
        viewModel.verifyCode()

    }

    /**
     * An empty number hides both the helper text and the number with GONE, collapsing their space.
     * Otherwise both are shown and the number is written exactly as received. Subclasses may
     * override this.
     */
    open fun handlePhoneNumber(phoneNumber: String) {
        if (phoneNumber.isEmpty()) {
            requireView().findViewById<TextView>(R.id.otpHelperTextView).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.otpMobileNumberTextView).visibility = View.GONE
        } else {

            requireView().findViewById<TextView>(R.id.otpHelperTextView).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.otpMobileNumberTextView).apply {
                visibility = View.VISIBLE
                text = phoneNumber
            }
        }
    }


}
