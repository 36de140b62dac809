/*
 * Base screen for entering a one-time code, whose verified result of type T goes to subclasses
 * through navigateToNext. It first fits the layout around system window insets, then wires two
 * injected renderers to the view model: one for the verify-code state, one for the expiry state.
 * Verification errors clear the code field and, depending on the code, show a floating error, pop
 * back, or both. An expiry error is handled only for code -42, showing an error with a callback
 * that pops back.
 */
package com.zalvotor.android.individual.otp.verification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import com.zalvotor.android.individual.R
import com.zenrenex.common.error.showFloatingError
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.extensions.newSystemWindowInsets
import com.zenrenex.common.extensions.onWindowInsets
import com.zenrenex.common.otp.OtpFragment
import com.zenrenex.common.view.renderer.StateRenderer
import kotlinx.android.synthetic.main.fragment_otp_verification.*
import org.kodein.di.Instance
import org.kodein.di.erased
import org.kodein.di.generic.instance
import java.net.HttpURLConnection

abstract class VerificationFragment<T> : OtpFragment<T>() {

    // Looked up by the erased StateRenderer type
    private val verifyCodeRenderer: StateRenderer<T> by Instance(erased<StateRenderer<T>>(), TAG_VERIFICATION_RENDERER)
    /**
     * Resolved as the Unit-typed StateRenderer bound under the ExpiredOtp tag; it gets only an
     * error handler below.
     */
    private val expiredOtpRenderer by instance<StateRenderer<Unit>>(tag = "ExpiredOtp")
    private lateinit var contentView: View
    private lateinit var otpEditText: EditText

    /**
     * Both lateinit views must be found here, before onViewCreated uses them; if super returns
     * null they stay unset.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)?.apply {
            contentView = findViewById(R.id.contentView)
            otpEditText = findViewById(R.id.otpEditText)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Asks for a fresh inset dispatch so the listener below still runs if insets were already
        // applied.
        view.requestApplyInsets()
        view.onWindowInsets { insets ->
            (contentView.layoutParams as ViewGroup.MarginLayoutParams).topMargin = insets.systemWindowInsetTop
            (toolbar.layoutParams as ViewGroup.MarginLayoutParams).topMargin = insets.systemWindowInsetTop
            contentView.setPadding(0, 0, 0, insets.systemWindowInsetBottom)
            // Passes on left, top and right but a zero bottom, since the bottom inset was already
            // used as padding.
            newSystemWindowInsets(insets.systemWindowInsetLeft, insets.systemWindowInsetTop, insets.systemWindowInsetRight, 0)
        }
        super.onViewCreated(view, savedInstanceState)
        verifyCodeRenderer.apply {
            initialiseViews(view)
            setLoadingMessage(getLoadingMessage())
            // The same root view and the verified value go straight to the subclass.
            doOnSuccess { navigateToNext(view, it) }
                .doOnError { title, message, code ->
                    otpEditText.setText("")
                    // Qualified with the fragment so it means the cached view, not a contentView
                    // member of the renderer receiver.
                    this@VerificationFragment.contentView.visibility = View.VISIBLE
                    // Code -43 shows the error and leaves, HTTP 404 leaves silently, and any other
                    // code shows the error and stays with a cleared field for a retry.
                    when (code) {
                        -43 -> {
                            (activity)?.showFloatingError(
                                title.text(requireContext()),
                                message.text(requireContext()),
                                code
                            )
                            Navigation.findNavController(view).popBackStack()
                        }
                        HttpURLConnection.HTTP_NOT_FOUND -> Navigation.findNavController(view).popBackStack()
                        else -> (activity)?.showFloatingError(
                            title.text(requireContext()),
                            message.text(requireContext()),
                            code
                        )
                    }
                }
        }
        // Codes other than -42 produce nothing on this renderer.
        expiredOtpRenderer.doOnError { title, message, code ->
            if (code == -42) {
                getNonNullActivity().showFloatingError(
                    title.text(requireContext()),
                    message.text(requireContext()),
                    code
                ) {
                    Navigation.findNavController(view).popBackStack()
                }
            }
        }
        // Tied to viewLifecycleOwner, so observers stop with the view and are added afresh on each
        // onViewCreated.
        viewModel.watchVerifyCode().observe(viewLifecycleOwner, Observer { it.render(verifyCodeRenderer) })
        viewModel.watchIsOtpExpired().observe(viewLifecycleOwner, Observer { it.render(expiredOtpRenderer) })
    }

    abstract fun navigateToNext(view: View, result: T)

    override fun getLayoutRes(): Int = R.layout.fragment_otp_verification

    /**
     * Subclasses may override this to change the text shown while verifying.
     */
    open fun getLoadingMessage() = R.string.loading_information

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
