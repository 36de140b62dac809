/*
 * Screen for a service validity check. The view model starts the check and the renderer draws its
 * states. On success the root view goes to the navigator. On failure a full-screen error is shown,
 * and its retry reruns the check.
 */
package com.zalvotor.android.individual.gov.service.validation

import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.createServiceValidationModule
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.extensions.setupFullScreenErrorMessage
import com.zenrenex.common.view.BaseFragment
import com.zenrenex.common.view.renderer.StateRenderer
import kotlinx.android.synthetic.main.fragment_validation.*
import org.kodein.di.direct
import org.kodein.di.generic.instance

class ServiceValidationFragment : BaseFragment() {

    /**
     * Built lazily through the factory taken from the dependency container, so the instance is
     * scoped to this fragment and survives configuration changes.
     */
    private val viewModel: ServiceValidationViewModel by lazy {
        val viewModeFactory: ViewModelProvider.Factory = direct.instance()
        return@lazy ViewModelProviders.of(this, viewModeFactory)[ServiceValidationViewModel::class.java]
    }

    val renderer: StateRenderer<Unit> by instance()
    private val evdaraIndividualNavigator: EvdaraIndividualNavigator by instance()

    override fun createModule() = createServiceValidationModule()

    override fun getLayoutRes(): Int = R.layout.fragment_validation

    override fun onDestroyView() {
        // Observers are registered with the fragment as owner, so they are removed here to avoid
        // stacking duplicates when the view is recreated.
        viewModel.watch().removeObservers(this)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requestApplyInsets()
        // The listener returns the insets unchanged, so nothing here consumes or alters them.
        view.setOnApplyWindowInsetsListener { v: View, insets: WindowInsets ->
            insets
        }
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()

        renderer.initialiseViews(view)

        renderer
            .doOnSuccess {
                evdaraIndividualNavigator(view)
            }
            .doOnError { title, message, icon ->
                setupFullScreenErrorMessage(
                    view,
                    title.text(requireContext()),
                    message.text(requireContext()),
                    icon
                ) {
                    // Retry reruns the same check, which posts loading again before the new
                    // result.
                    viewModel.isServiceValid()
                }
            }

        // Observation starts only after the success and error callbacks are set, so a state
        // already held by the view model renders with them in place.
        viewModel.watch().observe(this, Observer { state ->
            state.render(renderer)
        })
    }

    fun setupToolbar() {
        // Set a Toolbar to replace the ActionBar.
        getNonNullActivity().setSupportActionBar(toolbar)

        // No action bar title
        getNonNullActivity().supportActionBar?.title = ""

        // Allow back navigation
        getNonNullActivity().supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Set back navigation icon
        toolbar.setNavigationIcon(R.drawable.ic_close_white)
    }
}
