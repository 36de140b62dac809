/*
 * Builds the dashboard screen: a collapsing header with a greeting, a three-tab ViewPager2 with
 * counters, and pull-to-refresh, all fed by DashboardViewModel. A Kodein module supplies the
 * repository, the two token-refreshing use cases, the view model and two state renderers. On every
 * resume the view model loads; its summary state goes through renderer, whose success handler
 * waits for the tab layout to be measured and then builds the tabs in renderSuccess. Its item
 * state goes through itemRenderer, which only toggles tab visibility. Tab positions index
 * tabStatuses, tabColors, titles and counters alike, so all four must keep the same order.
 */
package com.zalvotor.android.individual.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowInsets
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.zalvotor.android.data.model.TimelineEntry
import com.zalvotor.android.data.model.UserDetailed
import com.zalvotor.android.data.repository.DashboardRepository
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.dashboard.usecase.GetTimeline
import com.zalvotor.android.individual.user.GetUserDetailed
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.transition.MaterialFadeThrough
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.view.BaseFragment
import com.zenrenex.common.view.renderer.StateRenderer
import kotlinx.android.synthetic.main.fragment_dashboard.*
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import kotlin.math.abs

class DashboardFragment : BaseFragment() {

    companion object {

        /**
         * Returns the insets untouched; once installed on the root view it replaces that view's
         * own onApplyWindowInsets handling, so insets pass on without being applied there.
         */
        private object WindowInsetsListener : View.OnApplyWindowInsetsListener {

            override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets = insets
        }
    }

    /**
     * Lazy, so the view model is fetched only on first use, when the Kodein container behind
     * direct is ready; the provider is scoped to this fragment, so the same instance survives
     * configuration changes.
     */
    private val viewModelDelegate = lazy {

        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>())
            .get(DashboardViewModel::class.java)
    }

    private val viewModel by viewModelDelegate

    /**
     * Held so the previous mediator can be detached before a new one replaces it, and again when
     * the view is destroyed.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    val renderer: StateRenderer<DashboardViewObject> by instance()

    private val itemRenderer: StateRenderer<List<DashboardItemViewObject>> by instance()

    /**
     * Position 0 is to-do, 1 expired, 2 appointments, matching the titles and counters built in
     * onViewCreated; a page position of 3 or more would index past this list and tabColors.
     */
    val tabStatuses: List<TimelineEntry.Status> = listOf(TimelineEntry.Status.TO_DO, TimelineEntry.Status.EXPIRED, TimelineEntry.Status.APPOINTMENTS)

    /**
     * Color resource IDs, not color values; they are resolved through ContextCompat.getColor when
     * a page is selected.
     */
    val tabColors: List<Int> = listOf(R.color.warning, R.color.error, android.R.color.white)

    override fun createModule() = Kodein.Module("DashboardModule") {

        bind<DashboardRepository>() with provider {

            DashboardRepository(
                instance(),
                instance()
            )
        }

        // Both use-case bindings share the AsyncUseCase type and differ only in the generic
        // arguments, which Kodein keeps apart when resolving.
        bind<AsyncUseCase<Boolean, List<TimelineEntry>>>() with provider {

            RefreshTokenUseCase(
                GetTimeline(instance()),
                instance(),
                instance(),
                instance()
            )
        }

        bind<AsyncUseCase<Boolean, UserDetailed>>() with provider {

            RefreshTokenUseCase(
                GetUserDetailed(instance()),
                instance(),
                instance(),
                instance()
            )
        }

        bind<DashboardViewModel>(tag = DashboardViewModel::class.java.simpleName) with provider {

            DashboardViewModel(
                instance(),
                instance(),
                instance(),
                instance(),
                instance()
            )
        }

        // getNonNullActivity runs inside the provider, so the activity is read when the renderer
        // is injected, which needs the fragment attached.
        bind<StateRenderer<DashboardViewObject>>() with provider {

            val renderer = StateRenderer<DashboardViewObject>(
                getNonNullActivity(),
                instance()
            )

            return@provider renderer
        }

        bind<StateRenderer<List<DashboardItemViewObject>>>() with provider {

            val renderer = StateRenderer<List<DashboardItemViewObject>>(
                getNonNullActivity(),
                instance()
            )

            return@provider renderer
        }
    }

    /**
     * Called for every item state; it stops the refresh spinner and re-expands the app bar so the
     * tabs are back in view before they are shown or hidden.
     */
    private fun setTabsVisibility(showTabs: Boolean = true) {

        contentView.isRefreshing = false

        appBarLayout.setExpanded(true)

        tabLayout?.visibility = if (showTabs) View.VISIBLE else View.GONE
    }

    /**
     * The adapter and its listeners are created only when the pager has none, so repeated
     * successes do not stack duplicate listeners; the tab mediator, by contrast, is rebuilt every
     * time.
     */
    private fun renderSuccess(
        titles: List<String>,
        counters: List<String>,
        tabLayoutHeight: Int
    ) {

        viewPager?.let { pager ->

            if (pager.adapter == null) {

                // The scroll range is read once, at adapter creation, and is not updated if the
                // header later changes size.
                pager.adapter = DashboardPagerAdapter(
                    this,
                    appBarLayout.totalScrollRange
                )

                appBarLayout?.apply {

                    addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {

                        override fun onOffsetChanged(layout: AppBarLayout?, offset: Int) {

                            // With a totalScrollRange of 200 and an offset of -100, alpha is 1 -
                            // 100/200 = 0.5, and at -200 it is 0; the offset 0 branch avoids
                            // computing 0/0, which gives NaN when the range is 0.
                            val alpha = if (offset == 0) 1f else (1 - abs(offset).toFloat() / this@apply.totalScrollRange)

                            userNameTextView?.alpha = alpha
                        }
                    })
                }

                pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

                    override fun onPageSelected(position: Int) {

                        super.onPageSelected(position)

                        // Page changes are pushed into the view model as a timeline status, so the
                        // selected tab decides which entries are posted.
                        viewModel.postTimelineForStatus(tabStatuses[position])

                        pager.context?.let { context ->

                            tabLayout?.setSelectedTabIndicatorColor(ContextCompat.getColor(context, tabColors[position]))
                        }
                    }
                })
            }

            // The previous mediator is detached and a new one attached on every call, so tab
            // titles and counters follow the latest state even when the adapter already exists.
            tabLayoutMediator?.detach()

            tabLayoutMediator = TabLayoutMediator(
                tabLayout,
                pager,
                object : TabLayoutMediator.TabConfigurationStrategy {

                    // Each tab gets a custom view inflated without attaching to the tab layout;
                    // the tab then owns it through customView.
                    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {

                        LayoutInflater.from(requireContext())
                            .inflate(R.layout.tab_dashboard, tabLayout, false)
                            .apply {

                                findViewById<TextView>(R.id.tabTitleTextView)
                                    .apply {

                                        text = titles[position]
                                    }

                                findViewById<TextView>(R.id.tabCounterTextView)
                                    .apply {

                                        text = counters[position]
                                    }

                                tab.customView = this
                            }
                    }
                }
            ).also { it.attach() }

            // Asks for a new layout pass so the freshly set custom tab views are measured.
            tabLayout?.requestLayout()
        }

        contentView?.let { contentView ->

            contentView.setColorSchemeColors(
                ContextCompat.getColor(requireContext(), R.color.primary),
                ContextCompat.getColor(requireContext(), R.color.secondary)
            )

            contentView.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {

                override fun onRefresh() {

                    // Passes true, unlike the onResume call, which uses load's default argument.
                    viewModel.load(true)
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // Fades through when another destination replaces this one, such as the settings screen.
        exitTransition = MaterialFadeThrough()

        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {

        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.menu_settings, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        return when (item.itemId) {

            R.id.action_settings -> {

                // Returning true marks the settings item as handled; other items fall through to
                // the default handling.
                Navigation.findNavController(requireView())
                    .navigate(R.id.fragment_settings)

                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun getLayoutRes(): Int = R.layout.fragment_dashboard

    override fun onResume() {

        super.onResume()

        // Runs on every resume, so coming back from settings reloads the dashboard.
        viewModel.load()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        view.requestApplyInsets()

        view.setOnApplyWindowInsetsListener(WindowInsetsListener)

        super.onViewCreated(view, savedInstanceState)

        // Toolbar setup
        setupToolbar()

        // The action bar title is blanked in setupToolbar, so only this collapsing title is shown.
        collapsingToolbarLayout.title = getString(R.string.alerts)

        renderer.initialiseViews(
            view
        )

        // Registered before the live data is observed, so the first delivered state already finds
        // its success handler.
        renderer.doOnSuccess {

            it.let { state ->

                tabLayout?.let { tabLayout ->

                    // Wait until the tab layout has been measured before building the tabs
                    tabLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

                        override fun onGlobalLayout() {

                            // Global layout can fire before the tabs have a size; the listener
                            // stays until both dimensions are positive, then removes itself so
                            // this block runs once per success.
                            if (tabLayout.measuredWidth > 0 && tabLayout.measuredHeight > 0) {

                                tabLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)

                                userNameTextView?.let {

                                    // An empty user name hides the greeting instead of showing the
                                    // welcome text with a blank name.
                                    if (state.userName.isEmpty()) {

                                        it.visibility = View.GONE
                                    } else {

                                        it.visibility = View.VISIBLE
                                        it.text = getString(R.string.dashboard_welcome_title, state.userName)
                                    }
                                }

                                // Spaces in the expired title become line breaks, so that label
                                // wraps over several lines inside its tab.
                                val titles = listOf(getString(R.string.dashboard_tab_expiring_soon), getString(R.string.dashboard_tab_expired)
                                    .replace(" ", "\n"), getString(R.string.dashboard_tab_appointments))

                                // Same order as titles and tabStatuses: to-do, expired,
                                // appointments.
                                val counters = listOf(state.todosCount.toString(), state.expiredCount.toString(), state.appointmentsCount.toString())

                                renderSuccess(
                                    titles,
                                    counters,
                                    tabLayout.height
                                )
                            }
                        }
                    })
                }
            }
        }

        // Tied to the view's lifecycle, so updates stop when the view is destroyed, even while the
        // fragment lives on.
        viewModel.liveData
            .observe(
                viewLifecycleOwner,
                Observer { viewState ->

                    viewState.render(renderer)
                }
            )

        itemRenderer.initialiseViews(
            view
        )

        // The tabs are shown for every item state except error, which hides them.
        itemRenderer.doOnSuccess { setTabsVisibility() }
            .doOnLoading { setTabsVisibility() }
            .doOnError { _, _, _ -> setTabsVisibility(showTabs = false) }
            .doOnEmpty { setTabsVisibility() }

        viewModel.dashboardItemsLiveData
            .observe(
                viewLifecycleOwner,
                Observer { viewState ->

                    viewState.render(itemRenderer)
                }
            )
    }

    fun setupToolbar() {

        // Makes the fragment's toolbar the activity's action bar, so the settings menu from
        // onCreateOptionsMenu appears on it.
        getNonNullActivity()
            .setSupportActionBar(toolbar)

        val supportActionBar = getNonNullActivity().supportActionBar

        supportActionBar?.title = ""
    }

    override fun onDestroyView() {

        // Detached before super.onDestroyView, and cleared, so the old mediator does not linger;
        // the next view starts with a new pager, whose adapter is null, and so gets fresh
        // listeners.
        tabLayoutMediator?.detach()
        tabLayoutMediator = null

        super.onDestroyView()
    }
}
