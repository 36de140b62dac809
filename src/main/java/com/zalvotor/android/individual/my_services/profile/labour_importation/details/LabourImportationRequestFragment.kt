/*
 * Shows labour importation request items. It builds its Kodein module, lets window insets pass
 * through unchanged, prepares a RecyclerView with section and divider decorations, and connects a
 * StateRenderer to the view model's state stream. The renderer turns a success state into a new
 * ItemAdapter2 whose item clicks go to viewModel.onRequestSelected, an empty state into a title
 * text, and an error state into a full-screen message whose retry calls viewModel.load(). Each
 * summary emitted on the next-action stream navigates to the details destination with that summary
 * as its argument. Both observers are bound to viewLifecycleOwner, so they stop when the view is
 * destroyed.
 */
package com.zalvotor.android.individual.my_services.profile.labour_importation.details

import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvotor.android.data.model.LabourImportationsDetailSummary
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.my_services.createLabourImportationDetailsModule
import com.zenrenex.common.decoration.DividerItemDecoration
import com.zenrenex.common.decoration.SectionItemDecoration
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.extensions.setupFullScreenErrorMessageWithRetry
import com.zenrenex.common.view.BaseFragment
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.ItemAdapter2
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.Kodein
import org.kodein.di.generic.instance

class LabourImportationRequestFragment : BaseFragment() {

    /**
     * Kodein resolves this lazily on first access, from the bindings that createModule makes
     * available.
     */
    private val viewModel: LabourImportationRequestViewModel by instance()

    val renderer: StateRenderer<List<Item2>> by instance()

    override fun createModule(): Kodein.Module = createLabourImportationDetailsModule(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.apply {
            // hand the insets back unchanged instead of the view's default handling
            requestApplyInsets()
            setOnApplyWindowInsetsListener(InsetsPassthroughListener)
        }

        super.onViewCreated(view, savedInstanceState)

        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.apply {
            layoutManager = LinearLayoutManager(this@LabourImportationRequestFragment.context)
            addItemDecoration(SectionItemDecoration(context))
            addItemDecoration(DividerItemDecoration(context, listOf(0, 1)))
        }

        // The renderer's views must be initialised before any state is rendered through it, and
        // rendering starts once watch() is observed below.
        renderer.initialiseViews(view)
        renderer
            .doOnSuccess {
                // Looks the RecyclerView up again through requireView() and sets a fresh adapter
                // on every success state, which replaces the previous list.
                requireView().findViewById<RecyclerView>(R.id.recyclerView)
                    .adapter = ItemAdapter2(it) { viewModel.onRequestSelected(it) }
            }
            .doOnEmpty {
                view.findViewById<TextView>(R.id.noContentTitleTextView)
                    .text = getString(R.string.request_details)
            }
            .doOnError { title, message, code ->
                view.setupFullScreenErrorMessageWithRetry(
                    title.text(requireContext()),
                    message.text(requireContext()),
                    code
                ) { viewModel.load() }
            }

        viewModel.apply {
            initialize()
            watch().observe(viewLifecycleOwner, Observer { it.render(renderer) })
            watchNextAction().observe(viewLifecycleOwner, NavigateToDetailsObserver(view))
        }

        // Runs after the view exists because setupToolbar reads the fragment's view; if there is
        // no view, setSupportActionBar receives null.
        setupToolbar()
    }

    fun setupToolbar() {
        getNonNullActivity().setSupportActionBar(view?.findViewById<Toolbar>(R.id.toolbar))
        getNonNullActivity().supportActionBar?.title = getString(R.string.labour_request)
        getNonNullActivity().supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun getLayoutRes(): Int = R.layout.fragment_labour_importation_details

    override fun onDestroyView() {
        super.onDestroyView()
    }

    object InsetsPassthroughListener : View.OnApplyWindowInsetsListener {
        /**
         * Returns the insets it receives, null included, without consuming or changing them.
         */
        override fun onApplyWindowInsets(v: View?, insets: WindowInsets?) = insets
    }

    class NavigateToDetailsObserver(private val view: View) :
        Observer<LabourImportationsDetailSummary> {

        override fun onChanged(summary: LabourImportationsDetailSummary) {
            // findNavController throws IllegalStateException if the view held since construction
            // has no NavController among its parents.
            val navController = Navigation.findNavController(view)
            navController.navigate(
                R.id.next_fragment_labour_importation_request_details,
                LabourImportationRequestDetailsFragmentArgs(summary).toBundle()
            )
        }
    }
}
