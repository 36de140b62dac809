/*
 * Shows a screen listing the error messages carried by the navigation argument. Once the view
 * exists it sets up inset handling, runs the base setup, installs the toolbar as the action bar,
 * then fills the RecyclerView with an adapter built from the alert's errorsMessages list.
 */
package com.zalvotor.android.individual.settings.preferences.alert

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.zalvotor.android.individual.R
import com.zenrenex.common.extensions.EMPTY_KODEIN
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.view.BaseFragment
import org.kodein.di.Kodein

internal class PreferencesAlertFragment : BaseFragment() {

    private val args: PreferencesAlertFragmentArgs by navArgs()

    override fun getLayoutRes(): Int =
        R.layout.fragment_preferences_alert_layout

    override fun createModule(): Kodein.Module = EMPTY_KODEIN

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requestApplyInsets()
        // The listener returns the insets unchanged, which replaces the default inset handling of
        // this root view.
        view.setOnApplyWindowInsetsListener { _, insets -> insets }

        super.onViewCreated(view, savedInstanceState)

        setupToolbar()

        requireView().findViewById<RecyclerView>(R.id.alerts).adapter =
            PreferencesErrorsAdapter(
                errors = args.alerts.errorsMessages
            )
    }

    /**
     * The title is blanked, and the close icon is set last, after home-as-up, so it is the
     * navigation icon shown.
     */
    fun setupToolbar() {
        getNonNullActivity().setSupportActionBar(requireView().findViewById(R.id.toolbar))

        getNonNullActivity().supportActionBar?.title = ""
        getNonNullActivity().supportActionBar?.setDisplayHomeAsUpEnabled(true)

        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_close_white)
    }

}
