/*
 * Shared base for the traffic-violations list screens. Subclasses supply the DI module, layout and
 * empty-state message, and this class ties the recycler, swipe-to-refresh and a StateRenderer to
 * TrafficViolationsViewModel. onViewCreated registers the renderer's loading, success, empty and
 * error callbacks, then observes the view model so that each emitted state renders itself through
 * the renderer. Tapping a row goes to onViolationSelected, and the summary emitted on
 * watchNextAction triggers navigation to the details destination. The open hooks onLoading,
 * onSuccess, onError and onEmpty let subclasses react to each state.
 */
package com.zalvotor.android.individual.vehicles.traffic_violations.list

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvotor.android.data.model.TrafficViolationSummary
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.vehicles.traffic_violations.details.TrafficViolationDetailsFragmentArgs
import com.zenrenex.common.decoration.DividerItemDecoration
import com.zenrenex.common.decoration.SectionItemDecoration
import com.zenrenex.common.extensions.setupFullScreenErrorMessage
import com.zenrenex.common.view.BaseFragment
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.ItemAdapter2
import com.zenrenex.common.view.renderer.StateRenderer
import kotlinx.android.synthetic.main.fragment_traffic_violations.*
import org.kodein.di.direct
import org.kodein.di.generic.instance

abstract class TrafficViolationsFragment : BaseFragment() {

    /**
     * Lazy, so the factory is resolved from the fragment's DI container on first use, and the
     * ViewModel is scoped to this fragment.
     */
    val viewModel: TrafficViolationsViewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>())
            .get(TrafficViolationsViewModel::class.java)
    }
    open val renderer: StateRenderer<List<Item2>> by instance()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requestApplyInsets()
        // A set listener runs in place of the view's own inset handling; it returns the insets
        // unchanged.
        view.setOnApplyWindowInsetsListener { _, windowInsets ->
            windowInsets
        }
        super.onViewCreated(view, savedInstanceState)

        with(recyclerView) {
            val linearLayoutManager = LinearLayoutManager(this@TrafficViolationsFragment.context)
            layoutManager = linearLayoutManager
            addItemDecoration(SectionItemDecoration(context))
            addItemDecoration(DividerItemDecoration(context, listOf(0)))
        }

        // Must run before the callbacks and observers below, so the renderer has its views when
        // the first state arrives.
        renderer.initialiseViews(view)

        viewModel.initialize()

        renderer.doOnLoading {
            onLoading()
        }.doOnSuccess {
            swipeRefresh.isRefreshing = false
            swipeRefresh.isEnabled = true

            onSuccess()

            with(recyclerView) {
                // The adapter is rebuilt with the new list on every success, and a tapped item is
                // passed to the view model.
                adapter = ItemAdapter2(it) {
                    viewModel.onViolationSelected(it)
                }
            }
        }.doOnEmpty {
            swipeRefresh.isRefreshing = false
            swipeRefresh.isEnabled = true

            onEmpty()

            // The lookups are nullable, so any of these views that the layout lacks are skipped.
            with(noContentView){
                findViewById<ImageView?>(R.id.noContentImageView)?.setImageResource(R.drawable.ic_empty_traffic_violations)
                findViewById<TextView?>(R.id.noContentTitleTextView)?.setText(R.string.traffic_violations_empty_state_title)
                findViewById<TextView?>(R.id.noContentMessageTextView)?.setText(getEmptyStateMessage())
            }
        }.doOnError { title, message, buttonTitle ->
            swipeRefresh.isRefreshing = false
            // Pull-to-refresh is turned off in the error state; retrying goes through the
            // full-screen error button instead.
            swipeRefresh.isEnabled = false

            onError()

            with(view){
                val messageTxt = title.text(requireContext())
                val details = message.text(requireContext())
                setupFullScreenErrorMessage(messageTxt, details, buttonTitle) {
                     viewModel.load(true)
                }
            }
        }

        // Tied to viewLifecycleOwner, so the observers are dropped when the view is destroyed and
        // are not duplicated when it is recreated.
        viewModel.watch().observe(viewLifecycleOwner, Observer {
            it.render(renderer)
        })

        viewModel.watchNextAction().observe(viewLifecycleOwner, NextActionObserver(view))

        swipeRefresh.setColorSchemeColors(
            ContextCompat.getColor(
                swipeRefresh.context,
                R.color.primary
            ), ContextCompat.getColor(swipeRefresh.context, R.color.secondary)
        )
        // Uses the same load(true) call as the error retry button.
        swipeRefresh.setOnRefreshListener {
            viewModel.load(true)
        }
    }

    open fun onLoading() {}

    open fun onSuccess() {}

    open fun onError() {}

    open fun onEmpty() {}

    /**
     * Returns a string resource id, shown as the empty-state message.
     */
    abstract fun getEmptyStateMessage(): Int

    /**
     * Keeps the fragment's view only to find its NavController. It sends the summary and its id as
     * details arguments, with no dispute summary.
     */
    class NextActionObserver(private val view: View) : Observer<TrafficViolationSummary> {
        override fun onChanged(summary: TrafficViolationSummary) {
            Navigation.findNavController(view).navigate(
                R.id.next_details,
                TrafficViolationDetailsFragmentArgs(
                    violationId = summary.violationId,
                    violationSummary = summary,
                    disputeSummary = null
                ).toBundle()
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
