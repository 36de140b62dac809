/*
 * Shows the public-service choice screen, whose two buttons send the user on to the add-person
 * step with either the Civil Affairs or the Passport sector. onViewCreated hooks an insets
 * listener that pushes the toolbar down by the top system inset. It then blurs the overlay,
 * installs the toolbar as the action bar and attaches the shared click listeners. The screen's
 * Kodein module binds nothing.
 */
package com.zalvotor.android.individual.login.public_service

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.zalvotor.android.individual.R
import com.zenrenex.common.extensions.applyBlur
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.extensions.onWindowInsets
import com.zenrenex.common.view.BaseFragment
import kotlinx.android.synthetic.main.fragment_select_public_service.*
import org.kodein.di.Kodein

/**
 * Select public service.
 */
class SelectPublicServiceFragment : BaseFragment() {

    override fun getLayoutRes(): Int =
        R.layout.fragment_select_public_service

    /**
     * The module is named SelectPublicService, and its init adds no bindings.
     */
    override fun createModule() =
        Kodein.Module(
            name = "SelectPublicService",
            init = EmptyKodeinBuilder.instance
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Requests a fresh insets pass, which the listener hooked onto blurOverlay below can then
        // receive.
        view.requestApplyInsets()

        /** Embedded class to apply top margin */
        class TopMarginInsetsListener : (WindowInsetsCompat) -> WindowInsetsCompat {
            override fun invoke(insets: WindowInsetsCompat): WindowInsetsCompat {
                applyTopMargin(insets)
                return insets
            }

            private fun applyTopMargin(insets: WindowInsetsCompat) {
                // The toolbar's top margin is set to the top system window inset; the cast
                // requires the toolbar's parent to give it margin layout params.
                val group = this@SelectPublicServiceFragment.toolbar
                (group.layoutParams as ViewGroup.MarginLayoutParams).topMargin = insets.systemWindowInsetTop
            }
        }

        // Hook window insets listener to apply top margin onWindowInsets
        blurOverlay.onWindowInsets(TopMarginInsetsListener())
        super.onViewCreated(view, savedInstanceState)

        blurOverlay.applyBlur(getNonNullActivity(this))

        setupToolbar()

        // Both buttons get shared stateless listener instances through the AppDynamics
        // InstrumentationCallbacks hook.
        InstrumentationCallbacks.setOnClickListenerCalled(viewCivilAffairsButton, CivilAffairsClickListener.instance)
        InstrumentationCallbacks.setOnClickListenerCalled(viewPassportsButton, PassportClickListener.instance)
    }

    /**
     * Setups toolbar.
     */
    fun setupToolbar() {
        // supportActionBar is read only after setSupportActionBar, so the cleared title and the up
        // arrow apply to this toolbar.
        getNonNullActivity(this).setSupportActionBar(toolbar)
        getNonNullActivity(this).supportActionBar?.title = ""
        getNonNullActivity(this).supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
