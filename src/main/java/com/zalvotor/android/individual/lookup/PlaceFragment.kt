/*
 * Shows a searchable list of lookup items from a LookupsViewModel and passes the chosen item to
 * the host context. Each state the view model emits goes through a StateRenderer. Its success,
 * error and empty callbacks fill the list, show a full-screen error with retry, or show an
 * empty-state message. Search text goes back to the view model as a filter. The search menu item's
 * visibility follows a flag that the view model, errors and later successes update, and each
 * update invalidates the options menu. Selection is observed only after the first successful
 * render and is forwarded to the PlacePicker taken in onAttach.
 */
package com.zalvotor.android.individual.lookup

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvotor.android.data.model.LookupFilter
import com.zalvotor.android.data.model.SearchableItem
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.lookup.adapter.SearchableItemAdapter
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.extensions.newSystemWindowInsets
import com.zenrenex.common.extensions.onWindowInsets
import com.zenrenex.common.extensions.setupFullScreenErrorMessageWithRetry
import com.zenrenex.common.view.SearchableFragment
import com.zenrenex.common.view.renderer.StateRenderer
import kotlinx.android.synthetic.main.fragment_search.*
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class PlaceFragment : SearchableFragment() {

    /**
     * Set in onAttach; the cast throws ClassCastException if the host context does not implement
     * PlacePicker.
     */
    private lateinit var placePicker: PlacePicker

    private val viewModel by instance<LookupsViewModel>()
    private val lookupFilter by instance<LookupFilter>()
    val renderer by instance<StateRenderer<List<SearchableItem>>>()
    private lateinit var adapter: SearchableItemAdapter
    /**
     * Read in onCreateOptionsMenu; it is set false on error and restored from the view model on
     * the next success.
     */
    private var showSearchMenu = true

    override fun createModule() = Kodein.Module("PlaceModule") {
        // A provider binding, so each retrieval builds a new StateRenderer tied to the current
        // activity.
        bind<StateRenderer<List<SearchableItem>>>() with provider {
            StateRenderer(
                getNonNullActivity(),
                instance(),
                1,
                loadingAnimation = R.drawable.individual_anim_loading_primary
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        placePicker = context as PlacePicker
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        val menuItem = menu.findItem(R.id.action_search)
        menuItem.isVisible = showSearchMenu
    }

    override fun getLayoutRes() = R.layout.fragment_search

    override fun getMenuRes() = R.menu.menu_search

    override fun getSearchHintRes() = R.string.search

    override fun onDestroyView() {
        super.onDestroyView()
        // Both observers use the fragment, not its view, as owner, so they would stay registered
        // past this point and pile up when the view is recreated.
        viewModel.watch().removeObservers(this)
        viewModel.watchSelectedItem().removeObservers(this)
    }

    override fun onQueryChange(newText: String) {
        viewModel.filter(newText)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Asks for insets to be dispatched so the listener below receives them.
        view.requestApplyInsets()
        // The list consumes the bottom inset itself; the rest is passed on
        view.onWindowInsets { insets ->
            contentView.setPadding(0, 0, 0, insets.systemWindowInsetBottom)
            contentView.scrollY = insets.systemWindowInsetBottom
            newSystemWindowInsets(
                left = insets.systemWindowInsetLeft,
                top = insets.systemWindowInsetTop,
                right = insets.systemWindowInsetRight,
                bottom = 0
            )
        }
        super.onViewCreated(view, savedInstanceState)
        renderer.initialiseViews(view)
        contentView.layoutManager = LinearLayoutManager(context)

        viewModel.showSearchMenuLiveData.observe(this) {
            showSearchMenu = it
            activity?.invalidateOptionsMenu()
        }

        // doOnSuccess runs on every data update, so this flag attaches the selected-item observer
        // only once per view, on the first success.
        var selectedItemObserved = false
        renderer.doOnSuccess { data ->
            if (!showSearchMenu) {
                // Recovering from an error, visibility goes back to the view model's value, or to
                // visible if it has none yet.
                showSearchMenu = viewModel.showSearchMenuLiveData.value ?: true
                activity?.invalidateOptionsMenu()
            }
            // A fresh view has no adapter, so the first success creates one and later successes
            // reuse it via updateItems; this keeps the lateinit adapter from being read before
            // assignment.
            if (contentView.adapter == null) {
                adapter = SearchableItemAdapter(data, clickListener = {
                    viewModel.toggleChecked(it.id)
                })
                contentView.adapter = adapter
            } else {
                adapter.updateItems(data)
            }
            if (!selectedItemObserved) {
                selectedItemObserved = true
                viewModel.watchSelectedItem().observe(this) {
                    placePicker.onPlaceSelected(it.id, it.name, it.code)
                }
            }
        }.doOnError { title, message, retryButtonResId ->
            showSearchMenu = false
            activity?.invalidateOptionsMenu()
            view.setupFullScreenErrorMessageWithRetry(
                title.text(requireContext()),
                message.text(requireContext()),
                retryButtonResId
            ) {
                // Retry reloads, and the new state arrives again through watch() and the renderer.
                viewModel.load()
            }
        }.doOnEmpty {
            val noContentImageView = noContentView.findViewById<ImageView>(R.id.noContentImageView)
            val noContentTitleTextView = noContentView.findViewById<TextView>(R.id.noContentTitleTextView)
            val noContentMessageTextView =
                noContentView.findViewById<TextView>(R.id.noContentMessageTextView)
            noContentImageView.setImageResource(R.drawable.ic_warning)
            var noContentTitle = getString(R.string.sponsored_persons_search_empty_state_title)
            // Stays empty unless the filter is a region filter; for TAQDEER_REGION, for example,
            // both title and message switch to the no-regions texts.
            var noContentMessage: String = ""
            when (lookupFilter) {
                LookupFilter.TAQDEER_REGION, LookupFilter.SOD_REGION -> {
                    noContentTitle = getString(R.string.no_regions_alert_title)
                    noContentMessage = getString(R.string.no_regions_alert_message)
                }
                else -> {}
            }
            noContentTitleTextView.text = noContentTitle
            noContentMessageTextView.text = noContentMessage
        }

        viewModel.watch().observe(this, Observer {
            // The state renders itself, choosing which renderer callback runs.
            it.render(renderer)
        })

        viewModel.watchTitle().observe(this) {
            setupToolbar(it.text(requireContext()))
        }
    }

    /**
     * Installs the layout's toolbar as the action bar, with a close icon that acts as back, and
     * sets the title; this runs again on each title the view model emits.
     */
    fun setupToolbar(title: String) {
        getNonNullActivity().setSupportActionBar(toolbar)
        getNonNullActivity().supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationIcon(R.drawable.ic_close_white)
        toolbar.setNavigationOnClickListener {
            getNonNullActivity().onBackPressed()
        }
        getNonNullActivity().supportActionBar?.title = title
    }
}
