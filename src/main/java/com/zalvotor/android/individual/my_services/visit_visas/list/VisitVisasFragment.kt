/*
 * Shows the user's visit visas as a list, with separate empty and error states, and opens a visa's
 * details when one is selected. States from the view model are drawn through an injected
 * StateRenderer, whose success, empty and error callbacks are set up in onViewCreated before the
 * observers start. Selections go back to the view model, and its next-action stream is handled by
 * VisitVisaDetailsObserver. The Kodein module from createModule supplies the renderer and the
 * view-model factory.
 */
package com.zalvotor.android.individual.my_services.visit_visas.list

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.my_services.createVisitVisasModule
import com.zenrenex.common.decoration.DividerItemDecoration
import com.zenrenex.common.decoration.SectionItemDecoration
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.extensions.setupFullScreenErrorMessageWithRetry
import com.zenrenex.common.view.BaseFragment
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.ItemAdapter2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * A simple [Fragment] subclass.
 *
 */
class VisitVisasFragment : BaseFragment() {

    override fun getLayoutRes(): Int = R.layout.fragment_visit_visas

    override fun createModule(): Kodein.Module = createVisitVisasModule(this)

    /**
     * Built lazily on first use, so the factory is looked up only after the fragment's Kodein
     * module exists.
     */
    val viewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>())
            .get(VisitVisasViewModel::class.java)
    }

    val renderer by instance<StateRenderer<List<Item2>>>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Insets are requested and then passed through unchanged.
        view.requestApplyInsets()
        view.setOnApplyWindowInsetsListener(WindowInsetsPassThroughListener)

        super.onViewCreated(view, savedInstanceState)
        setupToolbar()

        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@VisitVisasFragment.context)
            addItemDecoration(SectionItemDecoration(context))
            addItemDecoration(DividerItemDecoration(context, listOf(0)))
        }

        // The callbacks are registered before the observers below start sending states to render.
        renderer.apply {
            initialiseViews(view)
            // Each success state replaces the adapter with a new ItemAdapter2, and each tapped
            // item goes to viewModel.onSelected.
            doOnSuccess { items: List<Item2> ->
                requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter =
                    ItemAdapter2(items = items) { selectedItem -> viewModel.onSelected(selectedItem) }
            }.doOnEmpty {
                // Nullable lookups skip any of the three views that the empty-state layout lacks.
                with(requireView().findViewById<View>(R.id.noContentView)) {
                    findViewById<ImageView?>(R.id.noContentImageView)?.setImageResource(R.drawable.ic_empty_visit_visa)
                    findViewById<TextView?>(R.id.noContentTitleTextView)?.text =
                        getString(R.string.visit_visas_empty_state_title)
                    findViewById<TextView?>(R.id.noContentMessageTextView)?.text =
                        getString(R.string.visit_visas_empty_state_subtitle)
                }
            }.doOnError { title: Resource, message: Resource, icon: Int ->
                setupFullScreenErrorMessageWithRetry(
                    view,
                    title.text(requireContext()),
                    message.text(requireContext()),
                    icon
                ) {
                    // Retry reloads through the view model, and the new states arrive through the
                    // same observer.
                    viewModel.load()
                }
            }
        }


        viewModel.apply {
            initialize()
            // Both observers are tied to viewLifecycleOwner, so they stop when the view is
            // destroyed.
            watch().observe(viewLifecycleOwner, Observer { state -> state.render(renderer) })
            watchNextAction().observe(viewLifecycleOwner, VisitVisaDetailsObserver(view = view))
        }

    }

    /**
     * Calls requireView, so it works only while the view exists.
     */
    fun setupToolbar() {
        getNonNullActivity(this).setSupportActionBar(requireView().findViewById(R.id.toolbar))
        getNonNullActivity(this).supportActionBar?.apply {
            title = getString(R.string.visit_visas)
        }

        getNonNullActivity(this).supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
