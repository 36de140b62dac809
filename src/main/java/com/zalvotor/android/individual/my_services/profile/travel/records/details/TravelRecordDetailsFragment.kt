/*
 * Shows one travel record as a sectioned list. The fragment builds its dependency module from
 * itself. It gets the view model through an injected ViewModelProvider.Factory and also gets an
 * injected state renderer. onViewCreated sets up the toolbar and the RecyclerView, binds the
 * renderer to the view and registers a success callback that installs an adapter. Only after that
 * does it observe the view model's LiveData, whose ViewState renders itself into the renderer.
 */
package com.zalvotor.android.individual.my_services.profile.travel.records.details

import android.os.Bundle
import android.view.View
import android.view.WindowInsets

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.my_services.createTravelRecordDetailsModule
import com.zenrenex.common.decoration.SectionItemDecoration
import com.zenrenex.common.extensions.nonNullActivity
import com.zenrenex.common.view.BaseFragment
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.ItemAdapter2
import com.zenrenex.common.view.renderer.StateRenderer

import org.kodein.di.Instance
import org.kodein.di.Kodein
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.direct

class TravelRecordDetailsFragment : BaseFragment() {

    // passes the window insets through unchanged
    object NoOpInsetsListener : View.OnApplyWindowInsetsListener {
        override fun onApplyWindowInsets(v: View, insets: WindowInsets) = insets
    }

    /**
     * Lazy, so the factory is fetched from the injector on first use, with a null tag.
     * ViewModelProviders returns the same view model instance for this fragment across
     * configuration changes.
     */
    val viewModel: TravelRecordDetailsViewModel by lazy {
        ViewModelProviders.of(
            this,
            direct.dkodein.Instance(TT(object : TypeReference<ViewModelProvider.Factory>() {}), null)
        ).get(TravelRecordDetailsViewModel::class.java)
    }
    /**
     * Resolved by its full generic type, so a binding must exist for StateRenderer<List<Item2>>
     * exactly.
     */
    val renderer: StateRenderer<List<Item2>> by Instance(TT(object : TypeReference<StateRenderer<List<Item2>>>() {}), null)

    override fun createModule(): Kodein.Module = createTravelRecordDetailsModule(this)

    override fun getLayoutRes(): Int = R.layout.fragment_travelling_record_details

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requestApplyInsets()
        view.setOnApplyWindowInsetsListener(NoOpInsetsListener)

        super.onViewCreated(view, savedInstanceState)

        setupToolbar()

        // The layout manager and section decoration are set once here. The adapter itself is only
        // assigned when a success state arrives.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(SectionItemDecoration(requireContext()))

        renderer.initialiseViews(view)
        // Each success state replaces the adapter with a new ItemAdapter2 built from the delivered
        // items.
        renderer.doOnSuccess { items ->
            requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = ItemAdapter2(items)
        }

        // This must come after initialiseViews and doOnSuccess, since LiveData hands any held
        // value to the observer once the owner is active. Tying the observer to viewLifecycleOwner
        // ends delivery when the view is destroyed.
        viewModel.watch().observe(viewLifecycleOwner, Observer { it.render(renderer) })
    }

    fun setupToolbar() {
        nonNullActivity.setSupportActionBar(view?.findViewById<Toolbar>(R.id.toolbar))
        nonNullActivity.supportActionBar?.title = getString(R.string.record_details)
        nonNullActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
