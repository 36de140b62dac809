/*
 * Shows the user's document delivery requests as a list and lets them open one or start a new
 * request. A lazily created view model supplies LiveData streams, and the fragment wires them up
 * in onViewCreated: render states go to an injected StateRenderer, whose success, error and empty
 * handlers fill the RecyclerView, show a retryable error or set the empty-state text. Selection
 * events navigate to the details screen, and two more streams arm and show or hide the new-request
 * button. Data is loaded again on every onStart.
 */
package com.zalvotor.android.individual.my_services.document_delivery.list

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.DeliveryRequestSummaryModel
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.delivery.DocumentDeliveryActivityArgs
import com.zalvotor.android.individual.my_services.createDeliveryRequestsModule
import com.zalvotor.android.individual.my_services.document_delivery.details.DeliveryRequestDetailsFragmentArgs
import com.zenrenex.common.decoration.SectionItemDecoration
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.extensions.setupFullScreenErrorMessage
import com.zenrenex.common.view.BaseFragment
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.ItemAdapter2
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class DeliveryRequestsFragment : BaseFragment() {
    override fun createModule(): Kodein.Module = createDeliveryRequestsModule(this)

    /**
     * Built on first access and scoped to this fragment through ViewModelProviders, so it outlives
     * configuration changes; the factory comes from the Kodein container.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>()).get(DeliveryRequestsViewModel::class.java)
    }

    val renderer: StateRenderer<List<Item2>> by instance()

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back to this screen, for example from the details screen,
        // fetches the list again.
        viewModel.load()
    }

    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        rootView.requestApplyInsets()
        // The listener hands the insets back unchanged instead of letting the view's default
        // handling apply them.
        rootView.setOnApplyWindowInsetsListener { _, insets -> insets }
        super.onViewCreated(rootView, savedInstanceState)

        setupToolbar()

        requireView().findViewById<RecyclerView>(R.id.contentView).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.contentView).addItemDecoration(SectionItemDecoration(requireView().findViewById<RecyclerView>(R.id.contentView).context))
        renderer.initialiseViews(rootView)
        // The handlers are set before the observers further down, so any state the renderer gets
        // already has a handler to go to.
        renderer
            .doOnSuccess { items: List<Item2> ->
                requireView()
                    .findViewById<RecyclerView>(R.id.contentView)
                    .adapter = ItemAdapter2(items, viewModel::onRequestSelected)
            }
            .doOnError { title, message, tag ->
                rootView.setupFullScreenErrorMessage(
                    title.text(requireContext()),
                    message.text(requireContext()),
                    tag
                ) {
                    // The error screen's retry action repeats the same load that onStart runs.
                    viewModel.load()
                }
            }.doOnEmpty {
                rootView.findViewById<TextView>(R.id.noContentTitleTextView).text = getString(R.string.delivery_requests_empty_state_title)
                rootView.findViewById<TextView>(R.id.noContentMessageTextView).text = getString(R.string.delivery_requests_empty_state_subtitle)
            }

        viewModel.initialize()
        // Each emitted state renders itself through the renderer, which calls one of the handlers
        // set above.
        viewModel.watch().observe(viewLifecycleOwner, Observer { it.render(renderer) })
        viewModel.watchNextAction()
            .observe(viewLifecycleOwner, Observer<DeliveryRequestSummaryModel> {
                Navigation.findNavController(rootView).navigate(
                    R.id.next_details,
                    DeliveryRequestDetailsFragmentArgs(it.deliveryRequestId).toBundle()
                )
            })
        // The click listener is replaced on each emission, so the button always opens the flow
        // with the latest beneficiary type; until the first value arrives, this code sets no
        // listener on it.
        viewModel.requestNewDeliveryLiveData.observe(viewLifecycleOwner, Observer<BeneficiaryType> { beneficiaryType ->
            requireView().findViewById<Button>(R.id.btnRequestNewDelivery).setOnClickListener {
                // The new request always starts with no person and no document, so both are passed
                // as null.
                Navigation.findNavController(rootView).navigate(
                    R.id.next_document_delivery,
                    DocumentDeliveryActivityArgs(beneficiaryType, personId = null, deliveryDocumentId = null).toBundle()
                )
            }
        })

        // GONE rather than INVISIBLE, so the hidden button takes up no space in the layout.
        viewModel.buttonVisibilityLiveData.observe(viewLifecycleOwner, Observer<Boolean> {
            if (it)
                requireView().findViewById<Button>(R.id.btnRequestNewDelivery).visibility = View.VISIBLE
            else
                requireView().findViewById<Button>(R.id.btnRequestNewDelivery).visibility = View.GONE
        })
    }

    private fun setupToolbar() {
        // Uses requireView, so it works only after the view exists, which is why onViewCreated
        // calls it.
        getNonNullActivity().setSupportActionBar(requireView().findViewById<Toolbar>(R.id.toolbar))
        getNonNullActivity().supportActionBar?.title = getString(R.string.delivery_requests)
        getNonNullActivity().supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun getLayoutRes(): Int = R.layout.fragment_document_delivery_requests
}
