/*
 * Shows the list of sponsored persons on top of PersonsFragment, which gets its titles,
 * empty-state texts and dependency module from here, and sends a tapped person to either a release
 * inquiry or a sponsoree profile screen. The account text view names the sponsor whose list is
 * shown. When the view model reports authorizers, tapping that view requests them, and their state
 * is rendered into a bottom sheet. Picking one there updates the view model and reloads the list.
 * Observers are registered in onViewCreated, and the renderer callbacks share the sheet and the
 * language read at that moment.
 */
package com.zalvotor.android.individual.sponsoree.list

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.navigation.Navigation

import com.zalvotor.android.data.model.AuthorizerItem
import com.zalvotor.android.data.model.ServiceAuthorizerType
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.person.list.PersonsFragment
import com.zalvotor.android.individual.common.person.model.PersonItem
import com.zalvotor.android.individual.common.person.model.PersonItemType
import com.zalvotor.android.individual.getFirstName
import com.zalvotor.android.individual.gov.service.sponsorship.release.inquiry.ReleaseInquiryFragmentArgs
import com.zalvotor.android.individual.my_services.authorization.picker.ChooseAuthorizerBottomSheet
import com.zalvotor.android.individual.sponsoree.createSponsoreesModule
import com.zalvotor.android.individual.sponsoree.profile.SponsoreeProfileFragmentArgs
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.transition.platform.MaterialFadeThrough
import com.zenrenex.common.error.showFloatingError
import com.zenrenex.common.view.renderer.StateRenderer
import com.zenrenex.data.AppPreferences

import org.kodein.di.Kodein
import org.kodein.di.generic.instance

class SponsoreesFragment() : PersonsFragment() {
    /**
     * Resolved from the Kodein container on first access; it drives the authorizer bottom sheet
     * through the callbacks set in onViewCreated.
     */
    val authorizersRenderer: StateRenderer<List<AuthorizerItem>> by instance<StateRenderer<List<AuthorizerItem>>>()
    val appPreferences: AppPreferences by instance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fade-through animation played when this fragment is replaced by another destination.
        exitTransition = MaterialFadeThrough()

    }

    /**
     * Also the fallback text for the account text view whenever no sponsor name is available.
     */
    override val title: String get() = getString(R.string.sponsorees)
    override fun createModule(): Kodein.Module = createSponsoreesModule()


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        // While search is expanded the account line and its dropdown icon are hidden; returning
        // true from both callbacks lets the action view expand and collapse.
        menu.findItem(R.id.action_search).setOnActionExpandListener(object : MenuItem.OnActionExpandListener{
            override fun onMenuItemActionExpand(item: MenuItem?): Boolean {
                requireView().apply {
                    findViewById<TextView>(R.id.accountTextView).apply {
                        visibility = View.GONE
                    }
                    showIcon(false)
                }
                return true
            }

            override fun onMenuItemActionCollapse(item: MenuItem?): Boolean {
                requireView().apply {
                    findViewById<TextView>(R.id.accountTextView).apply {
                        visibility = View.VISIBLE
                    }
                    // Comparing with true treats a null (not yet emitted) value as false, so the
                    // icon stays hidden until the view model reports authorizers.
                    showIcon(viewModel.hasAuthorizerLiveData.value == true)
                }
                return true
            }

        })

    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.authorizersLiveDate.removeObservers(this)
        viewModel.hasAuthorizerLiveData.removeObservers(this)
    }


    override val emptyIcon: Int get() = R.drawable.ic_no_sponsorees
    override val emptyStateTitle: String get() = getString(R.string.sponsored_persons_empty_state_title)

    override val emptyStateSubtitle: String get() = getString(R.string.sponsored_persons_empty_state_subtitle)

    override val searchEmptyStateTitle: String get() = getString(R.string.sponsored_persons_search_empty_state_title)

    override val searchEmptyStateSubTitle: String get() = getString(R.string.sponsored_persons_search_empty_state_subtitle)

    /**
     * Released residents go to the release inquiry only when a transfer summary exists, otherwise
     * the tap does nothing; every other type opens the profile, passing a summary that may be
     * null. Nothing happens if the view is already gone.
     */
    override fun onPersonClicked(personItem: PersonItem) {
        view?.let {
            if (personItem.type == PersonItemType.RELEASED_RESIDENT) {
                personItem.transferSummary?.let { transferSummary ->
                    Navigation.findNavController(it).navigate(
                            R.id.next_release_inquiry,
                            ReleaseInquiryFragmentArgs(personItem.id.value, transferSummary).toBundle()
                    )
                }
            } else {
                Navigation.findNavController(it)
                        .navigate(
                                R.id.next_sponsoree_profile,
                                SponsoreeProfileFragmentArgs(personItem.id.value, personItem.transferSummary).toBundle()
                        )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Empty title so the collapsing toolbar draws no text of its own.
        requireView().findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbarLayout).title = ""

        // One sheet per view creation, reused by every renderer callback below.
        val sheet = ChooseAuthorizerBottomSheet(requireContext())
        // Read once here, so the name formatting below does not follow later language changes
        // until the view is recreated.
        val language = appPreferences.language

        viewModel.currentSponsorFullNameLiveData.observe(viewLifecycleOwner, Observer { authorizerName ->
            requireView().findViewById<TextView>(R.id.accountTextView).apply {
                // A non-null name is inserted into the authorizer_sponsorees string as received,
                // while a pick in the sheet shows only the first name. A null name falls back to
                // the title.
                text = authorizerName?.let { authorizer ->
                    getString(R.string.authorizer_sponsorees).format(authorizer) ?: title
                } ?: title
            }
        })

        viewModel.authorizersLiveDate.observe(viewLifecycleOwner, Observer {
            it.render(authorizersRenderer)
        })

        viewModel.hasAuthorizerLiveData.observe(viewLifecycleOwner, Observer { hasAuthorizer ->
            if (hasAuthorizer) {
                // The listener is attached only when authorizers exist; a tap asks the view model
                // to fetch the user together with the authorizers, whose state comes back through
                // authorizersLiveDate.
                requireView().findViewById<TextView>(R.id.accountTextView).setOnClickListener {
                    viewModel.getUserWithAuthorizers()
                }
            }
            showIcon(hasAuthorizer)
        })

        authorizersRenderer.run {
            initialiseViews(sheet.sheetView)
            // A DEFAULT pick clears the current authorizer and any other type selects it. Either
            // way the header shows the pick's first name, or the title if it has no name, and the
            // list is reloaded. The show check matters because loading has usually opened the
            // sheet already.
            doOnSuccess { authorizers ->
                sheet.setAuthorizers(authorizers, language) { sponsor ->
                    when (sponsor.type) {
                        ServiceAuthorizerType.DEFAULT -> viewModel.clearCurrentAuthorizer()
                        else -> viewModel.authorizerSelected(sponsor)
                    }
                    requireView().findViewById<TextView>(R.id.accountTextView).apply {
                        text = sponsor.fullName?.let { fullName ->
                            getString(R.string.authorizer_sponsorees).format(fullName.getFirstName(language)) ?: title
                        } ?: title
                    }
                    viewModel.load()
                }
                if (!sheet.isShowing()) {
                    sheet.show()
                }
            }
            // The renderer's views live inside the sheet, so the sheet is opened as soon as
            // loading starts to show that state.
            doOnLoading {
                sheet.show()
            }
            // The floating error needs an attached activity and is skipped otherwise; the sheet is
            // closed in both cases.
            doOnError { title, message, actionResId ->
                activity?.let { safeActivity ->
                    safeActivity.showFloatingError(title.text(requireContext()), message.text(requireContext()), actionResId)
                }
                sheet.dismiss()
            }
            doOnEmpty {
                sheet.dismiss()
            }
        }
    }

    /**
     * Sets only the end drawable, to the dropdown or to 0 (none), and clears the other three
     * sides. The relative variant puts it on the left in right-to-left layouts.
     */
    fun showIcon(show: Boolean) {
        requireView().findViewById<TextView>(R.id.accountTextView).setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            0,
            if (show) R.drawable.ic_dropdown else 0,
            0
        )
    }
}
