/*
 * Shows the paid traffic violations as a variant of the shared violations list in
 * TrafficViolationsFragment. It supplies its own DI module, layout and empty-state subtitle. Once
 * the base class has finished its view setup, it installs the layout's toolbar as the activity's
 * action bar, with a title and an up arrow.
 */
package com.zalvotor.android.individual.vehicles.traffic_violations.list

import android.os.Bundle
import android.view.View
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.my_services.createTrafficViolationsModule
import com.zenrenex.common.extensions.nonNullActivity
import kotlinx.android.synthetic.main.fragment_paid_traffic_violations.*
import org.kodein.di.Kodein

class PaidTrafficViolationsFragment : TrafficViolationsFragment() {

    /**
     * The module is built with this fragment, so the injected renderer and view-model factory are
     * created for this screen.
     */
    override fun createModule(): Kodein.Module = createTrafficViolationsModule(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super, so the toolbar comes from the view that the base setup has already
        // inflated and wired.
        setupToolbar()
    }

    fun setupToolbar() {
        nonNullActivity.setSupportActionBar(toolbar)
        nonNullActivity.supportActionBar?.title = getString(R.string.paid_violations)
        nonNullActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getEmptyStateMessage() = R.string.traffic_paid_violations_empty_state_subtitle

    override fun getLayoutRes() = R.layout.fragment_paid_traffic_violations
}
