/*
 * Drives a login screen: text typed into the username, password and captcha fields is pushed into
 * the view model, and three state streams from it (login result, captcha image, loading) are drawn
 * by injected StateRenderer instances. onViewCreated wires everything in a fixed order:
 * window-inset handling, renderer callbacks, input listeners, then viewModel.initialize() before
 * the LiveData observers are attached. The renderer callbacks decide whether the captcha row is
 * shown, which IME action each field carries, and whether to retry, pop back or call
 * onUpdateRequired. Subclasses supply navigation through the three abstract methods.
 */
package com.zenrenex.common.login

import android.annotation.SuppressLint
import android.graphics.Outline
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.inputmethod.EditorInfo
import androidx.core.view.get
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import com.evdara.android.common.BuildConfig
import com.evdara.android.common.R
import com.zenrenex.common.app.EvdaraApplication
import com.zenrenex.common.error.showFloatingError
import com.zenrenex.common.extensions.afterTextChange
import com.zenrenex.common.extensions.applyBlur
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.extensions.hideKeyboard
import com.zenrenex.common.extensions.newSystemWindowInsets
import com.zenrenex.common.extensions.onWindowInsets
import com.zenrenex.common.image_loader.GlideApp
import com.zenrenex.common.usecase.TokenStore
import com.zenrenex.common.view.BaseFragment
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.StateRenderer
import kotlinx.android.synthetic.main.fragment_login.*
import org.kodein.di.direct
import org.kodein.di.generic.instance
import kotlin.math.abs

abstract class CommonLoginFragment : BaseFragment() {

    private val viewModel: LoginViewModel by instance()
    /**
     * The two Unit renderers have the same type and are told apart only by their Kodein tags.
     */
    private val renderer: StateRenderer<Unit> by instance("loginDirection")
    private val loadingRenderer: StateRenderer<Unit> by instance("loginLoading")
    private val captchaRenderer: StateRenderer<ByteArray> by instance()
    private var maxScroll: Int = 0
    /**
     * Set to the fragment view height minus the bottom system inset in the insets callback.
     * scrollContent centres a focused field against half of it, and it stays 0 until the first
     * insets pass.
     */
    internal var visibleViewHeight: Int = 0

    override fun getLayoutRes(): Int = R.layout.fragment_login

    private fun changeFocusability() {
        // The container takes focus before any of its descendant fields are offered it.
        inputContainer.descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
    }

    override fun onDestroyView() {
        viewModel.watch().removeObservers(this)
        viewModel.watchCaptcha().removeObservers(this)
        viewModel.watchIsLoginEnabled().removeObservers(this)
        super.onDestroyView()
    }

    private fun login() {
        // The keyboard is hidden through the password layout before the request starts.
        passwordTextInputLayout.hideKeyboard()
        viewModel.login()
    }

    @SuppressLint("SetTextI18n")
    private fun prePopulateFields() {
        usernameEditText.setText("1000000000")
        passwordEditText.setText("PASSWORD_PLACEHOLDER")
    }

    private fun prepareView() {
        // Test credentials are only filled in on internal and debug builds
        val validBuildTypes = listOf(BuildConfig.BUILD_TYPE)
        val overrideValidationBuildType = listOf("internal", "debug")
        // This is true when BUILD_TYPE equals either name, so "debug" fills the fields and
        // "release" does not.
        if (validBuildTypes.any(overrideValidationBuildType::contains)) {
            prePopulateFields()
        }
        // prepareView runs from every captcha callback except the 510 and -44 error paths, so this
        // focus setting follows each captcha result.
        changeFocusability()
    }

    private fun reloadCaptcha(action: () -> Unit) {
        captchaEditText.setText("")
        captchaEditText.clearFocus()
        refreshImageView.visibility = View.INVISIBLE
        // Both images stay hidden until a captcha success or error callback shows them again.
        captchaImageView.visibility = View.INVISIBLE
        action()
    }

    private fun resetKodein() {
        // Keep the client session token across the Kodein reset
        val clientSessionToken = EvdaraApplication.kodein.direct.instance<TokenStore>().clientSessionToken
        // The order matters: the token is read from the old container before the reset and written
        // into the new container's TokenStore after it.
        EvdaraApplication.resetKodein()
        EvdaraApplication.kodein.direct.instance<TokenStore>().clientSessionToken = clientSessionToken
    }

    private fun scrollContent(view: View) {
        val intArray = IntArray(2)
        view.getLocationOnScreen(intArray)
        // Index 1 holds the on-screen y. For example, a field at y=900 with visibleViewHeight=1200
        // raises scrollY by 300.
        contentView.scrollY += intArray[1] - visibleViewHeight / 2
    }

    private fun setupButtons() {
        forgotPasswordButton.setOnClickListener { onDirectionForgotPassword() }
        loginButton.setOnClickListener { login() }
    }

    private fun setupDoneAction() {
        passwordEditText.setOnEditorActionListener { _, actionId, event ->
            if (loginButton.isEnabled && ((event?.keyCode == KeyEvent.KEYCODE_ENTER) || (actionId == EditorInfo.IME_ACTION_DONE))) {
                // When the captcha row is visible, the password field's action is Next, so login
                // is left to the captcha field.
                if (captchaContainer.visibility != View.VISIBLE) login()
            }
            // Returning false leaves the default editor action handling to the framework.
            false
        }

        captchaEditText.setOnEditorActionListener { _, actionId, event ->
            if (loginButton.isEnabled && ((event?.keyCode == KeyEvent.KEYCODE_ENTER) || (actionId == EditorInfo.IME_ACTION_DONE))) {
                login()
            }
            false
        }
    }

    private fun setupToolbar() = with(getNonNullActivity()) {
        // The qualified receiver makes toolbar resolve on the fragment's view while the calls go
        // to the activity.
        setSupportActionBar(this@CommonLoginFragment.toolbar)
        supportActionBar?.title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupWatchers() = with(viewModel) {
        usernameEditText.afterTextChange {
            username = it
        }
        passwordEditText.afterTextChange {
            setPassword(it)
        }
        captchaEditText.afterTextChange {
            captchaValue = it
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        view.requestApplyInsets()
        blurOverlay.onWindowInsets { insets ->
            (toolbar.layoutParams as ViewGroup.MarginLayoutParams)
                .apply {
                    topMargin = insets.systemWindowInsetTop
                }
            (contentView.layoutParams as ViewGroup.MarginLayoutParams)
                .apply {
                    topMargin = insets.systemWindowInsetTop + toolbar.height
                }

            // For example, a view 2000 high with a 600 bottom inset (keyboard open) gives
            // visibleViewHeight 1400.
            visibleViewHeight = view.height - insets.systemWindowInsetBottom
            // For example, a child 2000 high, a viewport 1500 high and a bottom inset of 100 give
            // 600.
            maxScroll = abs(contentView[0].measuredHeight - contentView.measuredHeight + insets.systemWindowInsetBottom)

            contentView.setPadding(0, 0, 0, insets.systemWindowInsetBottom)

            // When the inset changes while a field has focus, that field is centred again.
            listOf(usernameEditText, passwordEditText, captchaEditText).find { it.hasFocus() }?.run { scrollContent(this) }

            // The bottom inset is returned as 0 because the content padding above already absorbs
            // it.
            return@onWindowInsets newSystemWindowInsets(
                left = insets.systemWindowInsetLeft,
                top = insets.systemWindowInsetTop,
                right = insets.systemWindowInsetRight,
                bottom = 0
            )
        }
        super.onViewCreated(view, savedInstanceState)
        blurOverlay.applyBlur(getNonNullActivity())
        view.viewTreeObserver.addOnGlobalLayoutListener(AfterMeasuredListener(view, this))

        renderer.initialiseViews(view)
        renderer
            .doOnSuccess { onDirectionLogin() }
            .doOnError { title, message, errorCode ->
                contentView.visibility = View.VISIBLE
                usernameEditText.setText("")
                passwordEditText.setText("")
                // Error code 510 routes to onUpdateRequired in all three error callbacks instead
                // of showing a dialog.
                if (errorCode == 510) {
                    onUpdateRequired()
                } else {
                    showErrorDialog(title, message, errorCode) {
                        // Dismissing the dialog clears the captcha and then asks the view model to
                        // reload.
                        reloadCaptcha {
                            viewModel.reload()
                        }
                    }
                }
            }
        captchaRenderer.initialiseViews(view)
        captchaRenderer
            .doOnSuccess {
                // The radius is read once and captured by the outline provider below.
                val radius = resources.getDimension(R.dimen.corner_radius)
                captchaContainer.visibility = View.VISIBLE

                with(captchaImageView) {
                    visibility = View.VISIBLE
                    outlineProvider = object : ViewOutlineProvider() {
                        override fun getOutline(view: View, outline: Outline) {
                            outline.setRoundRect(0, 0, view.width, view.height, radius)
                        }
                    }
                    // Clipping uses the rounded rect, so the Glide-loaded bytes show with rounded
                    // corners.
                    clipToOutline = true
                }

                GlideApp.with(captchaImageView.context)
                    .load(it).into(captchaImageView)

                // With a captcha, password moves to the next field and the captcha field finishes,
                // which matches setupDoneAction.
                passwordEditText.imeOptions = EditorInfo.IME_ACTION_NEXT
                captchaEditText.imeOptions = EditorInfo.IME_ACTION_DONE
                refreshImageView.visibility = View.VISIBLE

                prepareView()
            }
            .doOnEmpty {
                // No captcha bytes arrived, so the row is hidden and the password becomes the
                // final field.
                captchaContainer.visibility = View.GONE

                passwordEditText.imeOptions = EditorInfo.IME_ACTION_DONE

                prepareView()
            }
            .doOnError { title, message, errorCode ->
                when (errorCode) {
                    510 -> {
                        onUpdateRequired()
                        return@doOnError
                    }
                    -44 -> {
                        showErrorDialog(title, message, errorCode) {
                            // For -44, closing the dialog pops this screen, and the captcha layout
                            // below is skipped.
                            Navigation.findNavController(view).popBackStack()
                        }
                        return@doOnError
                    }
                    else -> Unit
                }
                // Other captcha errors still show the row and the refresh button, and the dialog
                // action reloads only the captcha.
                captchaContainer.visibility = View.VISIBLE
                refreshImageView.visibility = View.VISIBLE

                passwordEditText.imeOptions = EditorInfo.IME_ACTION_DONE

                prepareView()

                showErrorDialog(title, message, errorCode) {
                    reloadCaptcha {
                        viewModel.reloadCaptcha()
                    }
                }
            }

        loadingRenderer.initialiseViews(view)
        loadingRenderer
            .doOnError { title, message, errorCode ->
                if (errorCode == 510) {
                    onUpdateRequired()
                } else {
                    showErrorDialog(title, message, errorCode) {
                        // requireView throws if the view is already gone when the dialog action
                        // runs.
                        Navigation.findNavController(requireView()).popBackStack()
                    }
                }
            }

        setupButtons()
        setupDoneAction()
        setupWatchers()
        setupToolbar()

        // initialize runs before observation starts, and LiveData delivers its latest value when
        // each observer attaches.
        viewModel.initialize()

        viewModel.watch().observe(viewLifecycleOwner, Observer { state ->
            state.render(renderer)
        })

        viewModel.watchCaptcha().observe(viewLifecycleOwner, Observer { state ->
            state.render(captchaRenderer)
        })

        viewModel.watchIsLoginEnabled().observe(viewLifecycleOwner, Observer { isEnabled ->
            loginButton.isEnabled = isEnabled
        })

        viewModel.watchLoadingLiveData().observe(viewLifecycleOwner, Observer { state ->
            state.render(loadingRenderer)
        })

        refreshImageView.setOnClickListener {
            reloadCaptcha {
                viewModel.reloadCaptcha()
            }
        }

        usernameEditText.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                // The three focus listeners centre whichever field gains focus.
                scrollContent(v)
            }
        }

        passwordEditText.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                scrollContent(v)
            }
        }

        captchaEditText.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                scrollContent(v)
            }
        }

        viewModel.accountConfigLiveData.observe(viewLifecycleOwner, Observer {
            // Every emission rebuilds the DI container while keeping the session token. The
            // emitted value itself is ignored.
            resetKodein()
        })
    }

    abstract fun onUpdateRequired()

    /**
     * Resource titles and messages are resolved to text here, and action runs from the floating
     * error's callback.
     */
    private fun showErrorDialog(title: Resource, message: Resource, errorCode: Int, action: () -> Unit) {
        getNonNullActivity()
            .showFloatingError(
                title.text(requireContext()),
                message.text(requireContext()),
                errorCode
            ) { action() }
    }

    abstract fun onDirectionForgotPassword()

    abstract fun onDirectionLogin()
}
