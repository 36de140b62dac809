/*
 * Shows one visit visa's details as a sectioned list, with a button to extend it. The view model
 * feeds three live streams: render states for the injected renderer, a next-step visa that
 * triggers navigation, and the button's visibility flag. Loading runs on every start and again on
 * error retry.
 */
package com.zalvotor.android.individual.my_services.visit_visas.details

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.my_services.createVisitVisaDetailsModule
import com.zenrenex.common.decoration.SectionItemDecoration
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.extensions.setupFullScreenErrorMessageWithRetry
import com.zenrenex.common.view.BaseFragment
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.ItemAdapter2
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.direct
import org.kodein.di.generic.instance

class VisitVisaDetailsFragment : BaseFragment() {
    /**
     * Scoped to this fragment, so it is created once per fragment instance and outlives view
     * recreation; the factory is taken from the dependency graph.
     */
    val viewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>()).get(VisitVisaDetailsViewModel::class.java)
    }

    val renderer: StateRenderer<List<Item2>> by instance()

    override fun createModule() = createVisitVisaDetailsModule(this)

    override fun getLayoutRes() = R.layout.fragment_visit_visa_details

    /**
     * Observers are registered with the fragment as owner rather than its view, so they are
     * removed here; without this a recreated view would add a second set of observers to the same
     * view model.
     */
    override fun onDestroyView() {
        viewModel.watch().removeObservers(this)
        viewModel.watchNext().removeObservers(this)
        viewModel.buttonVisibilityLiveData.removeObservers(this)
        super.onDestroyView()
    }

    /**
     * Runs on each start, so coming back to the screen reloads the details.
     */
    override fun onStart() {
        super.onStart()
        viewModel.load()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The pass-through listener hands insets back unchanged; it is attached before the base
        // class handles the view.
        view.apply {
            requestApplyInsets()
            setOnApplyWindowInsetsListener(WindowInsetsListener)
        }
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@VisitVisaDetailsFragment.context)
            addItemDecoration(SectionItemDecoration(context))
        }

        renderer.initialiseViews(view)

        viewModel.initialise()
        // Renderer callbacks are set before watch() is observed, so a state the stream already
        // holds finds its handlers in place.
        renderer.doOnSuccess { items ->
            recyclerView.adapter = ItemAdapter2(items)
        }.doOnEmpty {
            view.findViewById<TextView>(R.id.noContentTitleTextView).text = getString(R.string.visit_visa_details_empty_state_title)
            view.findViewById<TextView>(R.id.noContentMessageTextView).text = getString(R.string.visit_visa_details_empty_state_subtitle)
        }.doOnError { title, message, icon ->
            view.setupFullScreenErrorMessageWithRetry(title.text(requireContext()), message.text(requireContext()), icon) {
                viewModel.load()
            }
        }

        viewModel.watch().observe(this, Observer {
            it.render(renderer)
        })

        // Each visa posted here navigates to the extend step, using the root view to find the nav
        // controller.
        viewModel.watchNext().observe(this, VisitVisaObserver<Any>(view))

        viewModel.buttonVisibilityLiveData.observe(this, Observer { isVisible ->
            if (isVisible) {
                requireView().findViewById<Button>(R.id.extendVisitVisaButton).visibility = View.VISIBLE
            } else {
                // GONE rather than INVISIBLE, so the hidden button takes no layout space.
                requireView().findViewById<Button>(R.id.extendVisitVisaButton).visibility = View.GONE

            }
        })

        requireView().findViewById<Button>(R.id.extendVisitVisaButton).setOnClickListener {
            viewModel.goNext()
        }

    }

    fun setupToolbar() {
        getNonNullActivity().setSupportActionBar(requireView().findViewById<Toolbar>(R.id.toolbar))
        getNonNullActivity().supportActionBar?.title = getString(R.string.visa_details);
        getNonNullActivity().supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
}
