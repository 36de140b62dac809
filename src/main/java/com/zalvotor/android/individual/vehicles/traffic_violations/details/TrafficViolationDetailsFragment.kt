/*
 * Shows one traffic violation's details as a sectioned list. The Kodein module from createModule
 * supplies the ViewModel factory and the StateRenderer. onViewCreated binds the renderer,
 * registers its success and error callbacks, then observes the ViewModel's state. Each resume
 * calls load, and every emitted state is passed to the renderer. The renderer either installs a
 * list adapter or shows a full-screen error whose retry calls load again.
 */
package com.zalvotor.android.individual.vehicles.traffic_violations.details

import android.os.Bundle
import android.view.View
import android.view.WindowInsets

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.my_services.createTrafficViolationDetailsModule
import com.zenrenex.common.decoration.SectionItemDecoration
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.extensions.setupFullScreenErrorMessage
import com.zenrenex.common.view.BaseFragment
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.ItemAdapter2
import com.zenrenex.common.view.renderer.StateRenderer

import kotlinx.android.synthetic.main.fragment_traffic_violation_details.*

import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class TrafficViolationDetailsFragment : BaseFragment() {

    override fun createModule(): Kodein.Module {
        return createTrafficViolationDetailsModule(this)
    }

    /**
     * Built on first access through the viewModel getter, using a factory resolved from this
     * fragment's Kodein container.
     */
    private val viewModelLazy: Lazy<TrafficViolationDetailsViewModel> =
        lazy { ViewModelProviders.of(this, direct.instance()).get(TrafficViolationDetailsViewModel::class.java) }

    val renderer: StateRenderer<List<Item2>>
        by
        instance<StateRenderer<List<Item2>>>()

    override fun onResume() {
        super.onResume()

        // Runs on every resume, including returns from other screens, not only on the first
        // display.
        viewModel.load()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Asks for a new insets pass and replaces the view's own insets handling with a listener
        // that hands the insets back unchanged.
        view.requestApplyInsets()
        view.setOnApplyWindowInsetsListener(IdentityInsetsListener)

        super.onViewCreated(view, savedInstanceState)

        setupToolbar()

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.addItemDecoration(SectionItemDecoration(requireContext()))

        // The renderer binds its views before the observer below is attached, so the first state
        // delivered finds them in place.
        renderer.initialiseViews(view)

        renderer
            .doOnSuccess { items ->
                recyclerView.adapter = ItemAdapter2(items = items)
            }
            .doOnError { title, message, exception ->
                setupFullScreenErrorMessage(
                    view = view,
                    title = title.text(requireContext()),
                    message = message.text(requireContext()),
                    code = exception,
                    retryAction = { viewModel.load() }
                )
            }

        viewModel
            .watch()
            .observe(viewLifecycleOwner, Observer {
                it.render(renderer)
            })
    }

    fun setupToolbar() {

        val activity = getNonNullActivity(this@TrafficViolationDetailsFragment)
        activity.setSupportActionBar(toolbar)

        activity.supportActionBar?.title = getString(R.string.violation_details)
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * A single shared object, because returning the insets needs no per-fragment state.
     */
    private object IdentityInsetsListener : View.OnApplyWindowInsetsListener {
        override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
            return insets
        }
    }

    private val viewModel: TrafficViolationDetailsViewModel
        get() = viewModelLazy.value

    override fun getLayoutRes(): Int {
        return R.layout.fragment_traffic_violation_details
    }
}
