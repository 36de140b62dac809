/*
 * Base fragment for OTP login screens built on OtpFragment. It fits the toolbar and scrolling
 * content around the system window insets and copies SMS-delivered codes into the OTP field. It
 * renders two view-model streams, code verification and OTP expiry, through injected
 * StateRenderers. The verify renderer calls back into the subclass's doOnSuccess and doOnError.
 * The SMS listener registered in onViewCreated is released in onDestroyView.
 */
package com.zenrenex.common.login

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.Navigation
import com.evdara.android.common.R
import com.google.android.material.textfield.TextInputEditText
import com.zenrenex.common.error.showFloatingError
import com.zenrenex.common.extensions.applyBlur
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.extensions.newSystemWindowInsets
import com.zenrenex.common.extensions.onWindowInsets
import com.zenrenex.common.otp.OtpFragment
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.StateRenderer
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.push_notifications.PushNotificationTokenService
import com.zenrenex.data.sms_retriver.SmsListener
import com.zenrenex.data.sms_retriver.SmsReceiver
import eightbitlab.com.blurview.BlurView
import org.kodein.di.generic.instance
import org.kodein.di.erased.instance as erasedInstance

/**
 * T is the payload of a successful verification, passed from verifyCodeRenderer to doOnSuccess.
 */
abstract class CommonOtpLoginFragment<T> : OtpFragment<T>() {

	/**
	 * Looked up through the erased instance form with TAG_STATE_RENDERER, since the class
	 * parameter T is not known at runtime.
	 */
	private val verifyCodeRenderer: StateRenderer<T> by erasedInstance(tag = TAG_STATE_RENDERER)
	/**
	 * Only this renderer's error callback is wired, so non-error expiry states trigger nothing
	 * here.
	 */
	private val expiredOtpRenderer: StateRenderer<Unit> by instance(tag = "ExpiredOtp")
	val appPreferences: AppPreferences by instance()
	private val pushNotificationTokenService: PushNotificationTokenService by instance()
	private val smsReceiver: SmsReceiver by instance()

	/**
	 * Receives the payload of each successful verify-code state.
	 */
	abstract fun doOnSuccess(result: T)

	/**
	 * Called only for verify error code -43, after the OTP field is cleared and the error is
	 * shown.
	 */
	abstract fun doOnError()

	/**
	 * The listener is registered against the activity, so it needs the matching unregister in
	 * onDestroyView.
	 */
	fun registerSmsListener() {
		smsReceiver.register(requireActivity(), object : SmsListener {
			override fun onOtpReceived(otp: String) {
				requireView().findViewById<TextInputEditText>(R.id.otpEditText).setText(otp)
			}
		})
	}

	/**
	 * The callback stores each delivered token in appPreferences.firebaseToken.
	 */
	fun registerFirebaseToken() {
		pushNotificationTokenService.registerToken(requireContext()) { token ->
			appPreferences.firebaseToken = token
		}
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Releases the SMS listener registered in onViewCreated so it stops writing into a
		// destroyed view.
		smsReceiver.unregister(requireActivity())
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// Asks the system to dispatch insets again so the listener attached below receives them.
		view.requestApplyInsets()
		// Keep the toolbar below the status bar, the content below the toolbar and above the bottom inset
		requireView().findViewById<BlurView>(R.id.blurOverlay).onWindowInsets { insets ->
			val toolbarLayoutParams = requireView().findViewById<Toolbar>(R.id.toolbar).layoutParams as ViewGroup.MarginLayoutParams
			toolbarLayoutParams.topMargin = insets.systemWindowInsetTop
			val layoutParams = requireView().findViewById<ScrollView>(R.id.contentView).layoutParams as ViewGroup.MarginLayoutParams
			// For example, a 24 px status bar and a 56 px toolbar give an 80 px margin. The
			// toolbar height is read when insets arrive, so it is 0 if the toolbar has not been
			// laid out yet.
			layoutParams.topMargin = insets.systemWindowInsetTop + requireView().findViewById<Toolbar>(R.id.toolbar).height

			// The bottom inset becomes padding, so the last content can scroll clear of it.
			requireView().findViewById<ScrollView>(R.id.contentView).setPadding(
					0,
					0,
					0,
					insets.systemWindowInsetBottom
			)

			// Passes left, top and right on unchanged and sets bottom to 0, because the padding
			// above already covers it.
			newSystemWindowInsets(
					left = insets.systemWindowInsetLeft,
					top = insets.systemWindowInsetTop,
					right = insets.systemWindowInsetRight,
					bottom = 0
			)
		}

		super.onViewCreated(view, savedInstanceState)
		requireView().findViewById<BlurView>(R.id.blurOverlay).applyBlur(getNonNullActivity())
		setupToolbar()
		registerSmsListener()
		if (!listOf("releaseSoftLaunch", "release").contains("release")) {
			registerFirebaseToken()
		}
		// Views are bound before the callbacks are wired and before either LiveData is observed.
		verifyCodeRenderer.initialiseViews(view)
		verifyCodeRenderer
				.doOnSuccess { response: T ->
					doOnSuccess(response)
				}
				.doOnError { title: Resource, message: Resource, errorCode: Int ->
					if (errorCode == -44) {
						// Code -44 only shows the error, leaving the entered code and the content
						// as they are.
						getNonNullActivity().showFloatingError(title.text(requireContext()), message.text(requireContext()), errorCode)
					} else {
						// Every other code clears the entry and reshows the content; the error is
						// skipped if the fragment is detached.
						requireView().findViewById<TextInputEditText>(R.id.otpEditText).setText("")
						requireView().findViewById<ScrollView>(R.id.contentView).visibility = View.VISIBLE
						this@CommonOtpLoginFragment.activity?.showFloatingError(title.text(requireContext()), message.text(requireContext()), errorCode)
						if (errorCode == -43) {
							doOnError()
						}
					}
				}

		// Only code -42 is handled. Dismissing its error pops this screen off the back stack.
		expiredOtpRenderer.initialiseViews(view)
		expiredOtpRenderer
				.doOnError { title, message, errorCode ->
					if (errorCode == -42) {
						requireView().findViewById<TextInputEditText>(R.id.otpEditText).setText("")
						requireView().findViewById<ScrollView>(R.id.contentView).visibility = View.VISIBLE
						getNonNullActivity().showFloatingError(
								title = title.text(requireContext()),
								message = message.text(requireContext()),
								code = errorCode
						) {
							Navigation.findNavController(view).popBackStack()
						}
					}
				}

		// Observing with viewLifecycleOwner drops the observer when the view is destroyed; each
		// state renders itself into the renderer.
		viewModel.watchVerifyCode().observe(
				viewLifecycleOwner,
				androidx.lifecycle.Observer { state ->
					state.render(verifyCodeRenderer)
				}
		)

		viewModel.watchIsOtpExpired().observe(
				viewLifecycleOwner,
				androidx.lifecycle.Observer { state ->
					state.render(expiredOtpRenderer)
				}
		)
	}

	/**
	 * Called after super.onViewCreated, once the view exists, so the toolbar lookup succeeds.
	 */
	fun setupToolbar() {
		getNonNullActivity().setSupportActionBar(requireView().findViewById<Toolbar>(R.id.toolbar))
		getNonNullActivity().supportActionBar?.title = ""
		getNonNullActivity().supportActionBar?.setDisplayHomeAsUpEnabled(true)
	}

}
