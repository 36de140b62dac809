/*
 * Shows a list of traffic violation disputes and opens violation details when a row is tapped. The
 * fragment's Kodein module binds a disputes use case wrapped for token refresh, a view model and a
 * state renderer. On view creation it sets up the toolbar and list, then registers success, empty
 * and error callbacks on the renderer. Only after that does it observe the view model's live data,
 * so each emitted state renders through callbacks that are already in place. The error screen's
 * retry calls load on the view model again, and the new state comes back through the same
 * observer.
 */
package com.zalvotor.android.individual.vehicles.disputes

import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvotor.android.data.model.DisputeEligibilityStatus
import com.zalvotor.android.data.model.TrafficViolationSummary
import com.zalvotor.android.data.model.TrafficViolationsDisputes
import com.zalvotor.android.data.model.ViolationTypeStatusFilter
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.vehicles.disputes.usecases.GetDisputes
import com.zalvotor.android.individual.vehicles.traffic_violations.details.TrafficViolationDetailsFragmentArgs
import com.zenrenex.common.decoration.DividerItemDecoration
import com.zenrenex.common.extensions.nonNullActivity
import com.zenrenex.common.extensions.setupFullScreenErrorMessage
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.view.BaseFragment
import com.zenrenex.common.view.adapter2.ItemAdapter2
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class DisputesHistoryFragment : BaseFragment() {

    /**
     * Created on first access using the factory from the Kodein container; in this fragment that
     * first access is the observe call at the end of onViewCreated.
     */
    val viewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>())
                .get(DisputesHistoryViewModel::class.java)
    }

    /**
     * Injected from the renderer binding declared in createModule.
     */
    val renderer: StateRenderer<DisputeHistoryViewObject> by instance()

    override fun getLayoutRes(): Int = R.layout.fragment_disputes_history

    override fun createModule(): Kodein.Module {
        return Kodein.Module("DisputesHistoryModule") {

            // The disputes use case is wrapped so that an expired token gets refreshed first
            bind<AsyncUseCase<Unit, TrafficViolationsDisputes>>() with provider {
                RefreshTokenUseCase(
                        GetDisputes(instance()),
                        instance(),
                        instance(),
                        instance()
                )
            }

            // Bound with the class's simple name as its tag; because it uses a provider, every
            // lookup builds a new view model from four container instances.
            bind<DisputesHistoryViewModel>(DisputesHistoryViewModel::class.java.simpleName) with provider { DisputesHistoryViewModel(instance(), instance(), instance(), instance()) }

            bind<StateRenderer<DisputeHistoryViewObject>>() with provider {
                // Built with the host activity and a primary-coloured loading animation; the
                // provider builds a new renderer on each lookup.
                StateRenderer(
                        nonNullActivity,
                        instance(),
                        1,
                        loadingAnimation = R.drawable.individual_anim_loading_primary
                )
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The listener hands the insets back untouched; because a listener is set, the view's own
        // onApplyWindowInsets, and with it any default fitsSystemWindows padding, is not run. Both
        // steps happen before super.onViewCreated.
        view.requestApplyInsets()
        view.setOnApplyWindowInsetsListener(IdentityInsetsListener)
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()

        // The layout manager and divider are set here once; the adapter is attached only later,
        // when the renderer reports success.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).run {
            layoutManager = LinearLayoutManager(this@DisputesHistoryFragment.context)
            addItemDecoration(DividerItemDecoration(context))
        }

        // The renderer has to bind its views before callbacks are registered and before any state
        // is observed and rendered.
        renderer.initialiseViews(view)

        renderer
                .doOnSuccess { disputes ->
                    requireView().findViewById<RecyclerView>(R.id.recyclerView)
                            .adapter = ItemAdapter2(disputes.items) { index ->
                        val selectedItem = disputes.resolvedDisputes[index]
                        // The tapped index is used to look up resolvedDisputes rather than items,
                        // so both lists must keep the same order and length. Only the id, number and
                        // status fields are carried over; the rest are left blank, null, NONE or
                        // UNKNOWN.
                        val trafficViolationItem = TrafficViolationSummary(
                                selectedItem.violationId,
                                selectedItem.violationNumber,
                                "",
                                null,
                                null,
                                selectedItem.disputeStatusDesc,
                                null,
                                ViolationTypeStatusFilter.NONE,
                                DisputeEligibilityStatus.UNKNOWN,
                                selectedItem.disputeStatus
                        )

                        // The dispute's violationId, the partial summary and the dispute object
                        // itself are all passed to the details destination as arguments.
                        Navigation.findNavController(view).navigate(
                                R.id.next_violation_details,
                                TrafficViolationDetailsFragmentArgs(
                                        selectedItem.violationId,
                                        trafficViolationItem,
                                        selectedItem
                                ).toBundle()
                        )
                    }
                }
                .doOnEmpty {
                    // Each child lookup is null-safe, so a child that is missing from the
                    // empty-state layout is skipped instead of crashing.
                    requireView().findViewById<View>(R.id.noContentView).apply {

                        findViewById<ImageView>(R.id.noContentImageView)?.setImageResource(R.drawable.ic_empty_traffic_violations)
                        findViewById<TextView>(R.id.noContentTitleTextView)?.setText(R.string.resolved_disputes_empty_state_title)
                        findViewById<TextView>(R.id.noContentMessageTextView)?.setText(R.string.resolved_disputes_empty_state_subtitle)
                    }
                }
                .doOnError { title, message, buttonText ->
                    view.setupFullScreenErrorMessage(
                            title.text(requireContext()),
                            message.text(requireContext()),
                            buttonText
                    ) {
                        // A retry reloads through the view model, and the result reaches the
                        // screen through the same live data observer.
                        viewModel.load()
                    }
                }

        // Tied to viewLifecycleOwner, so the observer stops when the view is destroyed and is
        // added again when the view is recreated; every emitted state renders itself through the
        // renderer.
        viewModel.liveData.observe(viewLifecycleOwner, Observer { it.render(renderer) })
    }

    /**
     * Uses requireView, so it only works once the view exists, which is why it is called from
     * onViewCreated.
     */
    fun setupToolbar() {
        nonNullActivity.setSupportActionBar(requireView().findViewById<Toolbar>(R.id.toolbar))
        nonNullActivity.supportActionBar?.title = getString(R.string.dispute_history)
        nonNullActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Returns the insets it receives, so this view adds no inset handling of its own.
     */
    private object IdentityInsetsListener : View.OnApplyWindowInsetsListener {
        override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
            return insets
        }
    }
}
