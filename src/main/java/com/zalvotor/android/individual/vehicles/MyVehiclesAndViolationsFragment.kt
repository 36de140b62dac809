/*
 * Shows vehicles and traffic violations as two swipeable tabs under a collapsing app bar, with a
 * settings item in the toolbar menu. onViewCreated makes the toolbar the action bar, titles the
 * collapsing layout and calls setupViewPager. setupViewPager builds the pager only once the app
 * bar is measured, so each page receives the app bar's total scroll range.
 */
package com.zalvotor.android.individual.vehicles

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowInsets
import androidx.appcompat.widget.Toolbar
import androidx.navigation.Navigation
import androidx.viewpager2.widget.ViewPager2
import com.zalvotor.android.individual.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.transition.platform.MaterialFadeThrough
import com.zenrenex.common.extensions.EMPTY_KODEIN
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.view.BaseFragment

// Hands the insets back unchanged.
private class NoOpInsetsListener : android.view.View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(
        view: View, insets: WindowInsets
    ): WindowInsets =
        insets
}

class MyVehiclesAndViolationsFragment : BaseFragment() {
    /**
     * Lazy, so getString runs on first use, after the fragment is attached. The order must match
     * the adapter: position 0 is vehicles and position 1 is violations.
     */
    val tabTitles: List<String> by lazy {
        listOf(getString(R.string.vehicles), getString(R.string.traffic_violations))
    }

    override fun createModule() = EMPTY_KODEIN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        exitTransition = MaterialFadeThrough()
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        @Suppress("DEPRECATION") view.requestApplyInsets()
        @Suppress("DEPRECATION") view.setOnApplyWindowInsetsListener(NoOpInsetsListener())

        super.onViewCreated(view, savedInstanceState)

        setHasOptionsMenu(true)
        // Asks the activity to rebuild its options menu, so onCreateOptionsMenu adds the settings
        // item for this screen.
        activity?.invalidateOptionsMenu()
        setupToolbar()
        val collapsingToolbarLayout =
            requireView().findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbarLayout)

        collapsingToolbarLayout.title = getString(R.string.my_vehicles)

        setupViewPager()
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_settings, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handles only the settings item, returning true after navigating; any other item goes to
        // the superclass.
        return if (item.itemId == R.id.action_settings) {
            Navigation.findNavController(requireView()).navigate(R.id.fragment_settings)
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    fun setupToolbar() {
        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        val activity = getNonNullActivity()
        activity.setSupportActionBar(toolbar)
        // Blank so the action bar shows no title of its own; the visible title is the one set on
        // the collapsing layout.
        activity.supportActionBar?.title = ""
    }

    fun setupViewPager() {
        val appBarLayout = requireView().findViewById<AppBarLayout>(R.id.appBarLayout)

        // Waits until the app bar is measured so its scroll range is known.
        appBarLayout?.viewTreeObserver?.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val width = appBarLayout.measuredWidth
                val height = appBarLayout.measuredHeight

                // A zero size means layout has not run yet, so the listener waits for the next
                // pass. Once sized it removes itself, so this setup happens once per view.
                if (width > 0 && height > 0) {
                    appBarLayout.viewTreeObserver?.removeOnGlobalLayoutListener(this)

                    val viewPager = requireView().findViewById<ViewPager2>(R.id.viewPager)
                    // Passed to each page; if the app bar can collapse by 300 px, both tabs are
                    // created with 300.
                    val totalScrollRange =
                        requireView().findViewById<AppBarLayout>(R.id.appBarLayout).totalScrollRange

                    viewPager.adapter =
                        VehiclesAndViolationsPagerAdapter(this@MyVehiclesAndViolationsFragment,
                            totalScrollRange)

                    // Must follow the adapter assignment, as TabLayoutMediator throws on attach if
                    // the pager has no adapter.
                    TabLayoutMediator(
                        requireView().findViewById(R.id.tabLayout),
                        requireView().findViewById<ViewPager2>(R.id.viewPager)
                    ) { tab, position ->
                        tab.text = tabTitles[position]
                    }.attach()
                }
            }
        })
    }

    override fun getLayoutRes() = R.layout.fragment_my_vehicles_and_violations

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
