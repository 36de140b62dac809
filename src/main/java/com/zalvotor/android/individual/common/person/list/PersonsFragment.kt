/*
 * Shows a list of persons under a collapsing toolbar, with pull-to-refresh, search and empty or
 * error states, while subclasses supply the empty-state icon, the texts and the click action.
 * onViewCreated sets up the views, then sends the view model's full list through renderer and its
 * search results through searchRenderer. Each success of renderer builds a new PersonAdapter, and
 * searchRenderer only updates that adapter in place. onStart and retries trigger loading, and
 * query changes trigger filtering. The searchEnabled flag, set through toggleSearch, decides
 * whether the search menu item is shown when the menu is rebuilt.
 */
package com.zalvotor.android.individual.common.person.list

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.person.model.PersonItem
import com.zalvotor.android.individual.common.person.model.PersonItemType
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.zenrenex.common.decoration.DividerItemDecoration
import com.zenrenex.common.extensions.changeCollapsingToolbarScrollFlags
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.extensions.hideKeyboard
import com.zenrenex.common.extensions.setupFullScreenErrorMessageWithRetry
import com.zenrenex.common.view.SearchableFragment
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.direct
import org.kodein.di.generic.instance

abstract class PersonsFragment : SearchableFragment() {

    /**
     * Created on first access from the injected factory and scoped to this fragment, so the same
     * instance survives view recreation.
     */
    val viewModel: PersonsViewModel by lazy { ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>()).get(PersonsViewModel::class.java) }
    val renderer: StateRenderer<List<PersonItem>> by instance<StateRenderer<List<PersonItem>>>()
    val searchRenderer: StateRenderer<List<PersonItem>> by instance<StateRenderer<List<PersonItem>>>()
    /**
     * Assigned only in renderer's success callback, and searchRenderer's success callback reads
     * it, so a full list must have loaded before search results arrive.
     */
    private lateinit var adapter: PersonAdapter
    @get:DrawableRes
    abstract val emptyIcon: Int
    abstract val emptyStateTitle: String
    abstract val emptyStateSubtitle: String
    abstract val searchEmptyStateTitle: String
    abstract val searchEmptyStateSubTitle: String
    abstract val title: String

    override fun getLayoutRes(): Int = R.layout.fragment_person_list
    override fun getMenuRes(): Int = R.menu.menu_search_switch
    override fun getSearchHintRes(): Int = R.string.search_sponsorees_placeholder
    /**
     * Read only when the options menu is created, so a change needs an options menu rebuild before
     * it shows.
     */
    private var searchEnabled = true

    abstract fun onPersonClicked(personItem: PersonItem)

    /**
     * Scroll flags of 0 stop the collapsing toolbar from scrolling for empty and error content.
     * This also ends any refresh spinner, and the view must exist because of view!!.
     */
    fun disableToolbarScroll() {
        view!!.findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbarLayout).changeCollapsingToolbarScrollFlags(0)
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
    }

    fun enableToolbarScroll() {
        // SCROLL with EXIT_UNTIL_COLLAPSED lets the toolbar collapse to its minimum height as the
        // list scrolls. This is called on each successful load.
        view!!.findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbarLayout).changeCollapsingToolbarScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED)
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getNonNullActivity(this).setSupportActionBar(view.findViewById<Toolbar>(R.id.toolbar))
        viewModel.initialize()

        val appBarLayout = view.findViewById<AppBarLayout>(R.id.appBarLayout)
        // Waits until the app bar has a nonzero measured size, removes itself so it runs once,
        // then gives loadingView a top margin equal to the app bar height.
        appBarLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (appBarLayout.measuredWidth > 0 && appBarLayout.measuredHeight > 0) {
                    appBarLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val params = view.findViewById<View>(R.id.loadingView).layoutParams as ViewGroup.MarginLayoutParams
                    params.topMargin = view.findViewById<AppBarLayout>(R.id.appBarLayout).height
                }
            }
        })

        view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@PersonsFragment.context)
            addItemDecoration(DividerItemDecoration(context, listOf(PersonItemType.SECTION.ordinal)))
        }

        view.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).apply {
            this.setColorSchemeColors(
                ContextCompat.getColor(context, R.color.primary),
                ContextCompat.getColor(context, R.color.secondary)
            )
            // A refresh passes true to load. The spinner is cleared by enableToolbarScroll or
            // disableToolbarScroll once a success, empty or error state arrives.
            setOnRefreshListener { viewModel.load(true) }
        }

        // Both renderers get the same root view before their callbacks are attached.
        renderer.initialiseViews(view)
        searchRenderer.initialiseViews(view)

        // Search stays hidden while loading and on empty or error, and is shown only after a
        // successful load.
        renderer
            .doOnLoading { toggleSearch(false) }
            .doOnSuccess {
                enableToolbarScroll()
                toggleSearch(true)
                // Each success replaces the adapter with a mutable copy of the items. A click
                // hides the keyboard before handing the person to the subclass.
                adapter = PersonAdapter(this, it.toMutableList()) { person ->
                    view.hideKeyboard()
                    onPersonClicked(person)
                }
                view.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
            }
            .doOnEmpty {
                showEmptyState(emptyStateTitle, emptyStateSubtitle)
                toggleSearch(false)
            }
            .doOnError { error, message, retryButtonText ->
                disableToolbarScroll()
                toggleSearch(false)
                // Retry reloads with true, the same call as pull-to-refresh.
                view.setupFullScreenErrorMessageWithRetry(error.text(requireContext()), message.text(requireContext()), retryButtonText) { viewModel.load(true) }
            }

        // An empty search result shows the search-specific texts but leaves search enabled, so the
        // query can still be edited.
        searchRenderer
            .doOnSuccess { adapter.update(it) }
            .doOnEmpty {
                showEmptyState(
                    searchEmptyStateTitle,
                    searchEmptyStateSubTitle
                )
            }

        // Tied to viewLifecycleOwner, so these observers stop when the view is destroyed.
        viewModel.personItemsLiveData.observe(this.viewLifecycleOwner, Observer { it.render(renderer) })
        viewModel.personSearchLiveData.observe(this.viewLifecycleOwner, Observer { it.render(searchRenderer) })
    }

    /**
     * The text updates are skipped when there is no view, but disableToolbarScroll still requires
     * one.
     */
    fun showEmptyState(title: String, subtitle: String) {
        view?.findViewById<ImageView>(R.id.noContentImageView)?.setImageResource(emptyIcon)
        view?.findViewById<TextView>(R.id.noContentTitleTextView)?.text = title
        view?.findViewById<TextView>(R.id.noContentMessageTextView)?.text = subtitle
        disableToolbarScroll()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        with(viewModel) {
            // Drops only observers registered with the fragment itself as owner on these two
            // streams.
            authorizersLiveDate.removeObservers(this@PersonsFragment)
            hasAuthorizerLiveData.removeObservers(this@PersonsFragment)
        }
    }

    override fun onQueryChange(newText: String) {
        viewModel.filter(newText)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        menu.findItem(R.id.action_search).isVisible = searchEnabled
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_settings) {
            Navigation.findNavController(requireView()).navigate(R.id.fragment_settings); true
        } else super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, calling load with no argument, while refresh and retry pass true.
        viewModel.load()
    }

    fun toggleSearch(isEnabled: Boolean) {
        this.searchEnabled = isEnabled
        // When no activity is attached, only the flag changes, and it takes effect at the next
        // menu creation.
        activity?.invalidateOptionsMenu()
    }
}
