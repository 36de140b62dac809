/*
 * Shows one delivery request's details as a sectioned list in a RecyclerView, driven by view
 * states from a view model. Once the view exists, the fragment sets up the toolbar and list and
 * gives the renderer handlers for the success, empty and error states. It then observes the view
 * model's LiveData and passes each state to the renderer. The error handler's retry calls load
 * again, and the new state comes back through the same observer. The view model comes from the
 * factory in the Kodein container that this fragment's module, from createModule, sets up.
 */
package com.zalvotor.android.individual.my_services.document_delivery.details

import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.my_services.createDeliveryRequestDetailsModule
import com.zenrenex.common.decoration.SectionItemDecoration
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.extensions.setupFullScreenErrorMessageWithRetry
import com.zenrenex.common.view.BaseFragment
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.ItemAdapter2
import com.zenrenex.common.view.renderer.StateRenderer
import com.zenrenex.common.view.renderer.ViewState
import org.kodein.di.direct
import org.kodein.di.generic.instance

class DeliveryRequestDetailsFragment : BaseFragment() {

    /**
     * Created on first access and scoped to this fragment, using the view model factory taken
     * straight from the Kodein container.
     */
    val viewModel by lazy {
        ViewModelProviders.of(
                this,
                direct.instance<ViewModelProvider.Factory>()
        ).get(DeliveryRequestDetailsViewModel::class.java)
    }

    val renderer: StateRenderer<List<Item2>> by instance()

    override fun createModule() = createDeliveryRequestDetailsModule(this)

    override fun getLayoutRes() = R.layout.fragment_delivery_details

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requestApplyInsets()
        // Replaces the root view's own inset handling with a listener that hands the insets back
        // unchanged, so the root itself applies nothing for the system windows.
        view.setOnApplyWindowInsetsListener(NoOpInsetsListener)
        super.onViewCreated(view, savedInstanceState)
        // Must run after super.onViewCreated, since setupToolbar finds the toolbar through the
        // fragment's view.
        setupToolbar()
        view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@DeliveryRequestDetailsFragment.context)
            addItemDecoration(SectionItemDecoration(context))
        }
        with(renderer) {
            initialiseViews(view)
            doOnSuccess {
                // Each success state installs a fresh adapter built from that state's items
                // instead of updating the old one.
                requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = ItemAdapter2(it)
            }.doOnEmpty {
                view.findViewById<TextView>(R.id.noContentTitleTextView).text = getString(R.string.delivery_request_details_empty_state_title)
                // The message is blanked so the empty state shows only its title.
                view.findViewById<TextView>(R.id.noContentMessageTextView).text = ""
            }.doOnError { title, message, icon ->
                setupFullScreenErrorMessageWithRetry(
                        view,
                        title.text(requireContext()),
                        message.text(requireContext()),
                        icon
                ) {
                    // Reloading produces a new state, which reaches the renderer through the
                    // observer below.
                    viewModel.load()
                }
            }
        }
        // Tying the observer to viewLifecycleOwner stops updates once the view is destroyed, so
        // states are never rendered into views that no longer exist.
        viewModel.watch().observe(viewLifecycleOwner, Observer<ViewState<List<Item2>>> {
            it.render(renderer)
        })
    }

    fun setupToolbar() {
        getNonNullActivity().setSupportActionBar(view?.findViewById<Toolbar>(R.id.toolbar))
        getNonNullActivity().supportActionBar?.title = getString(R.string.delivery_details)
        getNonNullActivity().supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private object NoOpInsetsListener : View.OnApplyWindowInsetsListener {
        override fun onApplyWindowInsets(v: View?, insets: WindowInsets?) = insets
    }
}
