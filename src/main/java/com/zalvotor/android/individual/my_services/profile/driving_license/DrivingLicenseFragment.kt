/*
 * Shows the user's driving licenses in a list, together with a deposited amount. The view model's
 * drivingLicensesLiveData emits state objects, and each one renders itself through the injected
 * StateRenderer. The renderer's callbacks fill the adapter and amount on success, set up the
 * shared empty view on empty, and show a full-screen error whose retry calls viewModel.load(). The
 * callbacks are registered before observing starts, so even a value delivered right away finds
 * them in place.
 */
package com.zalvotor.android.individual.my_services.profile.driving_license

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.my_services.createDrivingLicenseModule
import com.zenrenex.common.decoration.SectionItemDecoration
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.extensions.setupFullScreenErrorMessageWithRetry
import com.zenrenex.common.view.BaseFragment
import com.zenrenex.common.view.adapter2.ItemAdapter2
import com.zenrenex.common.view.renderer.StateRenderer
import kotlinx.android.synthetic.main.fragment_driving_license.*
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class DrivingLicenseFragment : BaseFragment() {

    /**
     * Created on first use and scoped to this fragment, so the same view model, and its loaded
     * data, survives configuration changes.
     */
    private val viewModel: DrivingLicenseViewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>())[DrivingLicenseViewModel::class.java]
    }

    /**
     * Resolved by Kodein from the module that createModule builds for this fragment.
     */
    val renderer: StateRenderer<DrivingLicenseViewObject> by instance()

    /**
     * Starts empty; the success callback replaces its items.
     */
    private val adapter: ItemAdapter2 by lazy {
        ItemAdapter2(emptyList())
    }

    override fun createModule(): Kodein.Module = createDrivingLicenseModule(this)

    override fun getLayoutRes() = R.layout.fragment_driving_license

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // requestApplyInsets asks for a new inset dispatch, and the listener returns the insets
        // untouched instead of running the view's default inset handling.
        view.requestApplyInsets()
        view.setOnApplyWindowInsetsListener { _, insets -> insets }

        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        drivingLicenseRecyclerView.adapter = adapter
        drivingLicenseRecyclerView.addItemDecoration(SectionItemDecoration(requireContext()))

        // The renderer gets the root view before any state arrives, since the state callbacks draw
        // into it.
        renderer.initialiseViews(view)
        //On success
        renderer.doOnSuccess { viewObject ->
            adapter.update(viewObject.items)
            // The amount is held as a resource-style value and is only turned into text here,
            // using the current context.
            amountDeposit.text = viewObject.amountDeposited.text(requireContext())
        }
                //on Empty
                .doOnEmpty {
                    // The empty state reuses a shared no-content layout, so only its image and
                    // texts are swapped for the driving-license versions.
                    val emptyView = noContentView
                    emptyView.findViewById<ImageView>(R.id.noContentImageView).setImageResource(R.drawable.ic_empty_driving_license)
                    emptyView.findViewById<TextView>(R.id.noContentTitleTextView).setText(R.string.driving_licenses_empty_state_title)
                    emptyView.findViewById<TextView>(R.id.noContentMessageTextView).setText(R.string.driving_licenses_empty_state_subtitle)

                }
                //on error
                .doOnError { title, message, cause ->
                    setupFullScreenErrorMessageWithRetry(view,
                            title.text(requireContext()), message.text(requireContext()), cause) {
                        // A retry calls load again, and the new result comes back through the same
                        // LiveData observer below.
                        viewModel.load()
                    }
                }

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not gain a second observer.
        viewModel.drivingLicensesLiveData.observe(viewLifecycleOwner, Observer{
            it.render(renderer)
        })

    }


    /**
     * Must run after the layout exists, because toolbar is looked up in the fragment's view; it
     * makes that toolbar the activity's action bar with a title and an up arrow.
     */
    fun setupToolbar() {
        getNonNullActivity(this).setSupportActionBar(toolbar)
        getNonNullActivity(this).supportActionBar?.title = getString(R.string.my_driving_license)
        getNonNullActivity(this).supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
}
