/*
 * Shows a review screen for a delivery request and submits it. Dependencies come from the module
 * built in createModule, and the view model is fetched lazily through a factory from the same
 * container. In onViewCreated the step container sets up the toolbar, the header title and the
 * list are prepared, and the renderer is given success and error handlers. After that, two
 * LiveData streams are observed: watchInformation fills the list and watch drives the renderer.
 * The button logs an analytics event and calls createRequest, whose resulting state either
 * navigates forward or shows a full-screen error that can retry the same call.
 */
package com.zalvotor.android.individual.gov.service.delivery.review

import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.CurrentStepContainer
import com.zalvotor.android.individual.gov.service.delivery.createReviewDeliveryDetailsModule
import com.zalvotor.android.individual.gov.service.delivery.success.DocumentRequestedFragmentArgs
import com.zenrenex.common.analytics.AnalyticsLogger
import com.zenrenex.common.analytics.ServiceEvent
import com.zenrenex.common.decoration.SectionItemDecoration
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.extensions.setupFullScreenErrorMessage
import com.zenrenex.common.view.BackDropFragment
import com.zenrenex.common.view.adapter2.ItemAdapter2
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.direct
import org.kodein.di.generic.instance

class ReviewDeliveryDetailsFragment : BackDropFragment() {

    override fun createModule() = createReviewDeliveryDetailsModule()

    private val currentStepContainer: CurrentStepContainer by instance()
    private val renderer: StateRenderer<DeliveryReviewViewObject> by instance()
    private val analyticsLogger: AnalyticsLogger by instance()
    private val individualServices: List<IndividualService> by instance()

    /**
     * Lazy, so the provider first runs when onViewCreated touches the view model, after injection
     * is available; the factory itself is resolved from the container with direct.instance().
     */
    private val viewModel: ReviewDeliveryDetailsViewModel by lazy {
        ViewModelProviders.of(this, direct.instance())[ReviewDeliveryDetailsViewModel::class.java]
    }

    override fun getContentLayout(): Int = R.layout.fragment_review_delivery_details

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requestApplyInsets()
        view.setOnApplyWindowInsetsListener(WindowInsetsListener)
        super.onViewCreated(view, savedInstanceState)
        currentStepContainer.initialize(view) { setupToolbar(it) }
        // Only the first injected service decides the title: FAMILY_CARD_DELIVER gives
        // deliver_family_card, any other value gives deliver_documents; first() throws
        // NoSuchElementException if the injected list is empty.
        requireView().findViewById<TextView>(R.id.headerTitleTextView).text = if (individualServices.first() == IndividualService.FAMILY_CARD_DELIVER) getString(R.string.deliver_family_card) else getString(R.string.deliver_documents)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(SectionItemDecoration(requireView().findViewById<RecyclerView>(R.id.recyclerView).context))

        renderer.initialiseViews(view)
        renderer
            .doOnSuccess { request ->
                Navigation.findNavController(view).navigate(R.id.next, DocumentRequestedFragmentArgs(request.transaction, null).toBundle())
                currentStepContainer.showNext()
            }
            .doOnError { title, message, callToAction ->
                handleError()
                // The retry action calls createRequest again, the same call the button makes, so a
                // retried result comes back through watch and this renderer.
                view.setupFullScreenErrorMessage(title.text(requireContext()), message.text(requireContext()), callToAction) {
                    viewModel.createRequest()
                }
            }

        requireView().findViewById<Button>(R.id.createDeliveryRequestButton).setOnClickListener {
            analyticsLogger.logEvent(ServiceEvent.REVIEW("delivery"))
            viewModel.createRequest()
        }

        // Each emission installs a new ItemAdapter2 rather than updating the old one; both
        // observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
        viewModel.watchInformation().observe(viewLifecycleOwner, Observer {
            requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = ItemAdapter2(it)
        })
        viewModel.watch().observe(viewLifecycleOwner, Observer { state ->
            state.render(renderer)
        })

    }

    /**
     * Called back by currentStepContainer.initialize with the title; makes toolbar the activity's
     * action bar, enables the up button and swaps its icon for a close icon.
     */
    fun setupToolbar(title: String) {
        getNonNullActivity().setSupportActionBar(toolbar)
        getNonNullActivity().supportActionBar?.title = title
        getNonNullActivity().supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationIcon(R.drawable.ic_close_white)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Passes the window insets through unchanged.
    private object WindowInsetsListener : View.OnApplyWindowInsetsListener {
        override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
            return insets
        }
    }
}
