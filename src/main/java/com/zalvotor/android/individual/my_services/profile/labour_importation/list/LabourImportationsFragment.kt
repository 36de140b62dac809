/*
 * Shows the labour importation requests as a list screen, backed by a view model and a state
 * renderer. Its views, renderer callbacks and toolbar are set up in onViewCreated before the view
 * model is initialised and observed. States from watch() are drawn by the renderer. Clicks on list
 * items go to onRecordSelected. Each summary emitted by watchNextAction() opens the details
 * destination with that summary's request id.
 */
package com.zalvotor.android.individual.my_services.profile.labour_importation.list

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvotor.android.data.model.LabourImportationsSummary
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.my_services.createLabourImportationsModule
import com.zalvotor.android.individual.my_services.profile.labour_importation.details.LabourImportationRequestFragmentArgs
import com.zenrenex.common.decoration.DividerItemDecoration
import com.zenrenex.common.decoration.SectionItemDecoration
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.extensions.setupFullScreenErrorMessageWithRetry
import com.zenrenex.common.view.BaseFragment
import com.zenrenex.common.view.adapter2.ItemAdapter2
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class LabourImportationsFragment : BaseFragment() {

    /**
     * Built lazily on first access with the factory from Kodein's direct retriever, and scoped to
     * this fragment through ViewModelProviders.of(this).
     */
    private val viewModel: LabourImportationsViewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>())
            .get(LabourImportationsViewModel::class.java)
    }

    /**
     * Resolved from the module that createModule builds, so it shares this fragment's injection
     * scope.
     */
    val renderer: StateRenderer<LabourImportationsViewObject> by instance()

    override fun getLayoutRes(): Int =
        R.layout.fragment_labour_importations

    /**
     * Passes this fragment into the module factory so bindings can be tied to it.
     */
    override fun createModule(): Kodein.Module {
        return createLabourImportationsModule(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requestApplyInsets()
        // The listener returns the insets unchanged, replacing the view's default inset handling.
        view.setOnApplyWindowInsetsListener { _, insets -> insets }
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()

        // Inside onViewCreated, requireView() returns the same root as view.
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@LabourImportationsFragment.context)
            addItemDecoration(SectionItemDecoration(context))
            addItemDecoration(DividerItemDecoration(context, listOf(0, 1)))
        }

        with(renderer) {
            initialiseViews(view)

            // Each success state builds a new adapter from its items, replacing any earlier one
            // instead of updating it in place.
            doOnSuccess { viewObject ->
                recyclerView.adapter = ItemAdapter2(viewObject.items) { item ->
                    viewModel.onRecordSelected(item)
                }
                requireView().findViewById<TextView>(R.id.totalFollowUpTextView).text = viewObject.totalFollowUp
                requireView().findViewById<TextView>(R.id.totalVisasRequestedTextView).text =
                    viewObject.totalVisasRequested
                requireView().findViewById<TextView>(R.id.underInvestigationByMofaTextView).text =
                    viewObject.underInvestigationByMofa
                // Unlike the three plain totals above, the deposit is resolved against a Context
                // before display.
                requireView().findViewById<TextView>(R.id.amountDepositTextView).text =
                    viewObject.amountDeposit.text(requireContext())
            }

            doOnEmpty {
                // Safe calls mean a layout without these empty-state views is left as it is,
                // without crashing.
                view.findViewById<ImageView>(R.id.noContentImageView)?.setImageResource(
                    R.drawable.ic_no_labour_importations
                )
                view.findViewById<TextView>(R.id.noContentTitleTextView)?.text =
                    getString(R.string.labour_importations_empty_state_title)
                view.findViewById<TextView>(R.id.noContentMessageTextView)?.text =
                    getString(R.string.labour_importations_empty_state_subtitle)
            }

            doOnError { title, message, actionResId ->
                view.setupFullScreenErrorMessageWithRetry(
                    title.text(requireContext()),
                    message.text(requireContext()),
                    actionResId
                ) {
                    // Retry calls load() rather than initialize(), so the setup step runs only
                    // once per view.
                    viewModel.load()
                }
            }
        }

        // Called after every renderer callback is registered, so any state that follows has a
        // handler.
        viewModel.initialize()

        viewModel.watch().observe(viewLifecycleOwner, Observer { state ->
            state.render(renderer)
        })
        // The generated args class packs summary.requestId into the bundle under the action's
        // argument key.
        viewModel.watchNextAction().observe(viewLifecycleOwner, Observer<LabourImportationsSummary> { summary ->
            Navigation.findNavController(view).navigate(
                R.id.next_fragment_labour_importation_details,
                LabourImportationRequestFragmentArgs(summary.requestId).toBundle()
            )
        })
    }

    /**
     * Uses requireView(), so it is valid only once the view exists; it is called from
     * onViewCreated.
     */
    fun setupToolbar() {
        getNonNullActivity()
            .setSupportActionBar(requireView().findViewById<Toolbar>(R.id.toolbar))
        getNonNullActivity().supportActionBar?.title = getString(R.string.labour_importations)
        getNonNullActivity().supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
}
