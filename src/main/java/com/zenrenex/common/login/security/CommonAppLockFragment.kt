/*
 * Hosts the app-lock prompt and passes user choices to a CommonAppLockViewModel injected through
 * Kodein. Button clicks pick onAction or onEnableLater from the device keyguard state read at
 * click time. A successful result for request code 32 reaches onEnabled. View state flows from the
 * view model's liveData into the injected StateRenderer, whose success callback fills in the
 * title, the action label and the enable-later controls.
 */
package com.zenrenex.common.login.security

import android.app.Activity
import android.app.KeyguardManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.evdara.android.common.R
import com.zenrenex.common.extensions.applyBlur
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.view.BaseFragment
import com.zenrenex.common.view.renderer.StateRenderer
import kotlinx.android.synthetic.main.fragment_app_lock.*
import org.kodein.di.generic.instance
import org.kodein.di.erased.instance as erasedInstance

abstract class CommonAppLockFragment<T> : BaseFragment() {

    val renderer: StateRenderer<EnableProtectionViewObject> by instance()
    val viewModel: CommonAppLockViewModel<T> by erasedInstance()
    private val keyguardManager: KeyguardManager by instance()

    override fun getLayoutRes(): Int = R.layout.fragment_app_lock

    /**
     * A result of [Activity.RESULT_OK] for request code 32 turns on extra security.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 32) {
            if (resultCode == Activity.RESULT_OK) {
                viewModel.onEnabled()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Subclasses can skip the blur overlay by overriding shouldApplyBlur.
        if (shouldApplyBlur()) {
            blurOverlay.applyBlur(getNonNullActivity())
        }

        nextButton.setOnClickListener {
            // This is read on every click, so a lock screen set up while this screen is open sends
            // the click to onAction.
            if (keyguardManager.isKeyguardSecure) {
                viewModel.onAction()
            } else {
                viewModel.onEnableLater()
            }
        }

        enableLaterButton.setOnClickListener {
            viewModel.onEnableLater()
        }

        // The renderer is initialised and given its success callback before liveData is observed,
        // so states are rendered into views that are already set up.
        renderer.initialiseViews(view)
        renderer.doOnSuccess { entity ->
            titleTextView.text = entity.title.text(context = requireContext())
            nextButton.text = entity.actionText.text(context = requireContext())

            // The enable-later text and button share one visibility. With an unsecured keyguard,
            // showEnableLater is false and both are GONE.
            val isEnableLaterVisible = if (entity.showEnableLater) View.VISIBLE else View.GONE
            enableLaterTextView.visibility = isEnableLaterVisible
            enableLaterButton.visibility = isEnableLaterVisible
        }
        viewModel.liveData.observe(viewLifecycleOwner, Observer { state -> state.render(renderer) })
    }

    open fun shouldApplyBlur(): Boolean = true

    abstract fun navigateNext()

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
