/*
 * An abstract dashboard tab that shows a list from a view model it shares with its parent
 * fragment, passing each ViewState it receives to a StateRenderer. Subclasses choose which
 * LiveData to show through itemsLiveData and supply the empty-state message through
 * emptyStateText. onViewCreated sets up the renderer's success, empty and error handlers and
 * builds the navigator from the parent's view. onStart then subscribes to the LiveData and onStop
 * unsubscribes, so rendering happens only while the fragment is started.
 */
package com.zalvotor.android.individual.dashboard

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvotor.android.individual.R
import com.zenrenex.common.decoration.FooterItemDecoration
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.extensions.setupFullScreenErrorMessageWithRetry
import com.zenrenex.common.view.BaseFragment
import com.zenrenex.common.view.renderer.StateRenderer
import com.zenrenex.common.view.renderer.ViewState
import kotlinx.android.synthetic.main.fragment_dashboard_items.*
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

abstract class DashboardItemFragment : BaseFragment() {

    abstract fun emptyStateText(): Int

    abstract fun itemsLiveData(viewModel: DashboardViewModel): MutableLiveData<ViewState<List<DashboardItemViewObject>>>

    val viewModel: DashboardViewModel by instance()
    val renderer: StateRenderer<List<DashboardItemViewObject>> by instance()

    /**
     * Used as the bottom margin of the loading, no-content and error views in onViewCreated, so it
     * must be set before then; a later change is not applied again.
     */
    var offset: Int = 0

    override fun getLayoutRes() = R.layout.fragment_dashboard_items

    private lateinit var dashboardNavigator: DashboardNavigator

    // Keeps the view clear of the bottom offset
    fun applyBottomMargin(view: View) {
        (view.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = offset
    }
    // The renderer comes from DashboardFragment's module, which this fragment's Kodein extends.
    override fun createModule() = Kodein.Module("DashboardItemModule", false) {
        // Getting the model from the parent's ViewModelProviders makes every tab under one parent
        // share a single DashboardViewModel. Without a parent fragment, this module adds no
        // binding.
        parentFragment?.let { parent ->
            bind<DashboardViewModel>() with provider {
                ViewModelProviders.of(parent).get(DashboardViewModel::class.java)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Observing in onStart and removing the observers in onStop keeps observers from piling up
        // across stop and start cycles.
        itemsLiveData(viewModel).observe(
            viewLifecycleOwner,
            Observer { it.render(renderer) }
        )
    }

    override fun onStop() {
        itemsLiveData(viewModel).removeObservers(viewLifecycleOwner)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // dashboardNavigator is set only when a parent fragment exists, and item clicks depend on
        // it.
        parentFragment?.requireView()?.let {
            dashboardNavigator = DashboardNavigator(Navigation.findNavController(it))
        }

        applyBottomMargin(loadingView)
        applyBottomMargin(noContentView)
        applyBottomMargin(errorView)

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.addItemDecoration(FooterItemDecoration())

        renderer.apply {
            initialiseViews(view)

            // The first success creates the adapter and its click handler; later emissions pass
            // the new items to that same adapter instead of replacing it.
            doOnSuccess { items ->
                if (recyclerView.adapter == null) {
                    recyclerView.adapter = DashboardItemsAdapter(items) { timelineEntry ->
                        dashboardNavigator.startService(timelineEntry)
                    }
                } else {
                    (recyclerView.adapter as DashboardItemsAdapter).update(items)
                }
            }.doOnEmpty {
                // The no-content layout gets the dashboard image, title and text styles each time
                // it is shown; only the message text differs between subclasses.
                val noContentImageView = noContentView!!.findViewById<ImageView>(R.id.noContentImageView)
                val noContentTitleTextView = noContentView!!.findViewById<TextView>(R.id.noContentTitleTextView)
                val noContentMessageTextView = noContentView!!.findViewById<TextView>(R.id.noContentMessageTextView)
                noContentImageView.setImageResource(R.drawable.ic_empty_dashboard)
                noContentTitleTextView.setText(R.string.dashboard_empty_state_title)
                TextViewCompat.setTextAppearance(noContentTitleTextView, R.style.LightHeadline)
                noContentMessageTextView.setText(emptyStateText())
                TextViewCompat.setTextAppearance(noContentMessageTextView, R.style.LightBody)
            }.doOnError { primaryText, secondaryText, errorDrawableId ->
                setupFullScreenErrorMessageWithRetry(
                    view,
                    primaryText.text(requireContext()),
                    secondaryText.text(requireContext()),
                    errorDrawableId,
                    { viewModel.load() }
                )
            }

        }
    }
}
