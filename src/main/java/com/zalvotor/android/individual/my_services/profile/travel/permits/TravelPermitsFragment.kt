/*
 * Shows a fixed empty-state screen for travel permits, with no loaded data and no injected
 * dependencies. The base class inflates the layout given by getLayoutRes. After that,
 * onViewCreated installs a toolbar with an up arrow and fills the shared no-content view with a
 * permit image, a title and a message.
 */
package com.zalvotor.android.individual.my_services.profile.travel.permits

import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.zalvotor.android.individual.R
import com.zenrenex.common.extensions.EMPTY_KODEIN
import com.zenrenex.common.extensions.nonNullActivity
import com.zenrenex.common.view.BaseFragment

import org.kodein.di.Kodein

class TravelPermitsFragment : BaseFragment() {

    // passes the window insets through unchanged
    object NoOpInsetsListener : View.OnApplyWindowInsetsListener {
        override fun onApplyWindowInsets(v: View, insets: WindowInsets) = insets
    }

    /**
     * Nothing in this fragment is injected, so an empty module is supplied.
     */
    override fun createModule(): Kodein.Module = EMPTY_KODEIN

    override fun getLayoutRes(): Int = R.layout.fragment_travel_permits

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Insets are requested, and the listener then hands them back untouched. Because of this,
        // the view's own default inset handling is not run.
        view.requestApplyInsets()
        view.setOnApplyWindowInsetsListener(NoOpInsetsListener)

        super.onViewCreated(view, savedInstanceState)

        // The toolbar lookup uses the fragment's view, which already exists by this point.
        setupToolbar()

        val container = requireView().findViewById<View>(R.id.noContentView)
        // The child lookups use safe calls, so a missing image or text view is skipped rather than
        // failing.
        container.findViewById<ImageView>(R.id.noContentImageView)?.setImageResource(R.drawable.ic_no_travel_permit)
        container.findViewById<TextView>(R.id.noContentTitleTextView)?.setText(R.string.travel_permit_empty_state_title)
        container.findViewById<TextView>(R.id.noContentMessageTextView)?.setText(R.string.travel_permit_empty_state_subtitle)
    }

    fun setupToolbar() {
        nonNullActivity.setSupportActionBar(view?.findViewById<Toolbar>(R.id.toolbar))
        nonNullActivity.supportActionBar?.title = getString(R.string.my_travel_permits)
        nonNullActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
