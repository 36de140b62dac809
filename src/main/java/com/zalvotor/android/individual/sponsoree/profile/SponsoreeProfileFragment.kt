/*
 * Shows a sponsoree's profile by plugging a SponsoreeProfileViewModel into the shared
 * PersonProfileFragment, with its DI module built from the navigation arguments (person id and
 * optional transfer summary). It also renders a visa confirmation state. onViewCreated wires the
 * renderer's loading, success and error callbacks to the bubble loading container and the floating
 * action button. onStart then subscribes to the view model's LiveData, so each state goes through
 * that renderer. A successful state carries an Intent that is opened directly, or null, in which
 * case the user is offered a store search for a PDF reader.
 */
package com.zalvotor.android.individual.sponsoree.profile

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.sponsoree.createSponsoreeProfileModule
import com.google.android.material.snackbar.Snackbar
import com.zenrenex.common.error.showFloatingError
import com.zenrenex.common.extensions.loadImage
import com.zenrenex.common.person.PersonProfileFragment
import com.zenrenex.common.person.PersonProfileViewModel
import com.zenrenex.common.view.adapter2.ItemAdapter2
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class SponsoreeProfileFragment : PersonProfileFragment<PersonViewObject>() {
    /**
     * Lazy, so the factory lookup through direct happens on first use rather than when the
     * fragment is constructed.
     */
    private val sponsoreeViewModel: SponsoreeProfileViewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>())
            .get(SponsoreeProfileViewModel::class.java)
    }
    private val args: SponsoreeProfileFragmentArgs by navArgs()
    private val visaConfirmationRenderer: StateRenderer<Intent?> by instance()

    /**
     * Reading args here means the navigation arguments must already be attached; a missing or null
     * personId makes fromBundle throw.
     */
    override fun createModule(): Kodein.Module =
        createSponsoreeProfileModule(args.personId, args.transferSummary)

    /**
     * Returns the same lazily created instance as sponsoreeViewModel, so both names refer to one
     * view model.
     */
    override val viewModel: PersonProfileViewModel<PersonViewObject>
        get() = sponsoreeViewModel

    override fun onStart() {
        super.onStart()
        // Each emitted state goes to visaConfirmationRenderer, whose callbacks were registered in
        // onViewCreated, which runs before onStart.
        sponsoreeViewModel.visaConfirmationLiveData.observe(viewLifecycleOwner, Observer { state ->
            state.render(visaConfirmationRenderer)
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The renderer gets its container before any callbacks are attached or states are
        // rendered.
        visaConfirmationRenderer.initialiseViews(bubbleLoadingContainer)

        visaConfirmationRenderer
            .doOnSuccess { intent ->
                if (intent != null) {
                    // If the fragment is detached, context is null and nothing is started.
                    context?.startActivity(intent)
                } else {
                    // With no Intent, a Snackbar offers an action that opens a market search for a
                    // PDF reader.
                    Snackbar.make(view, R.string.label_get_a_pdf_viewer, Snackbar.LENGTH_LONG)
                        .setAction(R.string.action_get_pdf) {
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pdf reader")))
                        }.show()
                }
                // Re-enabled on both success paths, undoing the disable applied while loading.
                floatingActionButton.isEnabled = true
            }
            .doOnLoading {
                // Disabled while loading; both the success and error callbacks turn it back on.
                floatingActionButton.isEnabled = false
            }
            .doOnError { title, message, retry ->
                activity?.run { showFloatingError(title.text(requireContext()), message.text(requireContext()), retry) }
                // The error message and retry action show only when an activity is attached, but
                // the button is re-enabled either way.
                floatingActionButton.isEnabled = true
            }
    }

    override fun updateHeader(info: PersonViewObject) {
        employeePictureImageView.loadImage(this, info.image, R.drawable.ic_authoriser)
        nameTextView.text = info.name
        // The occupation line is hidden for sponsorees.
        occupationTextView.visibility = View.GONE
        // The id is a Resource, so it is resolved to text against the current context.
        idTextView.text = info.id.text(requireContext())
    }

    override fun updateItems(info: PersonViewObject) {
        // A new adapter is set on every update, replacing the whole list.
        recyclerView.adapter = ItemAdapter2(info.details)
    }
}
