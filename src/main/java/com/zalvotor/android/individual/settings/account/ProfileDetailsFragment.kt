/*
 * Shows profile details as a list and has a button that opens an external web page for editing.
 * The view model comes from a factory injected through Kodein, and an injected StateRenderer draws
 * its state stream. Each success replaces the RecyclerView adapter with the view object's items.
 * The toolbar becomes the activity's action bar with an up arrow.
 */
package com.zalvotor.android.individual.settings.account

import android.os.Bundle
import android.view.View
import android.view.WindowInsets

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.my_services.createProfileDetailsModule
import com.zenrenex.common.app.AppLifecycleObserver
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.extensions.openWebPage
import com.zenrenex.common.view.BaseFragment
import com.zenrenex.common.view.adapter2.ItemAdapter2
import com.zenrenex.common.view.renderer.StateRenderer

import kotlinx.android.synthetic.main.fragment_profile_details.*

import org.kodein.di.direct
import org.kodein.di.generic.instance

class ProfileDetailsFragment : BaseFragment() {
    private val renderer: StateRenderer<ProfileDetailsViewObject> by instance()
    /**
     * Resolved on first access in onViewCreated; the ViewModelProvider keeps the same instance
     * across configuration changes.
     */
    val viewModel: ProfileDetailsViewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>())
            .get(ProfileDetailsViewModel::class.java)
    }
    private val appLifecycleObserver: AppLifecycleObserver by instance()

    override fun createModule() = createProfileDetailsModule(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requestApplyInsets()
        // Returning the insets untouched replaces the view's default inset handling, so this view
        // adds no system bar padding itself.
        view.setOnApplyWindowInsetsListener(InsetsListener)
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()

        recyclerView.layoutManager = LinearLayoutManager(context)

        renderer.initialiseViews(view)
        renderer.doOnSuccess {
            recyclerView.adapter = ItemAdapter2(it.items)
        }

        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
        // recreated view does not stack duplicate observers.
        viewModel.watch().observe(viewLifecycleOwner, Observer {
            it.render(renderer)
        })

        editDetailsButton.setOnClickListener {
            // The flag is set on the shared lifecycle observer before the app hands off to the
            // browser.
            appLifecycleObserver.securedViewing = true
            openWebPage("https://www.evdara.sa/portal/landing.html")
        }
    }

    fun setupToolbar() {
        getNonNullActivity().setSupportActionBar(toolbar)
        getNonNullActivity().supportActionBar?.title = getString(R.string.my_account_details)
        getNonNullActivity().supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    object InsetsListener : View.OnApplyWindowInsetsListener {
        override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
            return insets
        }
    }

    override fun getLayoutRes() = R.layout.fragment_profile_details

}
