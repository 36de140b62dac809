/*
 * Shows a released sponsoree's details as a sectioned list, and sets up its own dependency module
 * for the data behind that list. The module builds a person-details use case on a
 * SponsoreeRepository, wraps it in a token-refreshing use case and passes it to
 * ReleaseInquiryViewModel. On view creation the fragment prepares the toolbar, renderer and list,
 * asks the view model to load from the navigation arguments, and passes each emitted ViewState to
 * the renderer. Only a success state fills the list, by installing a new ItemAdapter2.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.release.inquiry

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.data.model.PersonSummary
import com.zalvotor.android.data.model.SponsorshipTransferCaseSummary
import com.zalvotor.android.data.repository.AuthorizationRepository
import com.zalvotor.android.data.repository.SponsoreeRepository
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.sponsoree.profile.usecase.GetPersonInput
import com.zalvotor.android.individual.sponsoree.profile.usecase.GetSponsoredPersonDetails
import com.zenrenex.common.decoration.SectionItemDecoration
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.extensions.nonNullActivity
import com.zenrenex.common.logout.LogoutManager
import com.zenrenex.common.token.TokenExpiryTimer
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.usecase.TokenStore
import com.zenrenex.common.view.BaseFragment
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.ItemAdapter2
import com.zenrenex.common.view.renderer.StateRenderer
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.AccountRemote
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.cache.LocalDataSource
import com.zenrenex.data.date.DateFormatter
import kotlinx.android.synthetic.main.fragment_release_inquiry.*
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class ReleaseInquiryFragment : BaseFragment() {

    /**
     * ViewModelProviders.of(this) scopes the instance to this fragment, so the same view model
     * comes back when the view is recreated, while lazy defers the lookup until first use in
     * onViewCreated.
     */
    val viewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>()).get(ReleaseInquiryViewModel::class.java)
    }

    val renderer by instance<StateRenderer<List<Item2>>>()

    val args: ReleaseInquiryFragmentArgs by navArgs()

    /**
     * Each binding uses provider, so every lookup builds a fresh object; the repository gets the
     * remote plus three caches, for person lists, transfer case lists and single person details.
     */
    override fun createModule() = Kodein.Module("ReleaseInquiryModule") {
        bind<SponsoreeRepository>() with provider {
            val remote = instance<IndividualRemote>()
            val sponsoredPersonsCache = instance<LocalDataSource<List<PersonSummary>>>()
            val transferCasesCache = instance<LocalDataSource<List<SponsorshipTransferCaseSummary>>>()
            val sponsoredPersonCache = instance<LocalDataSource<PersonDetails>>()

            SponsoreeRepository(
                remote,
                sponsoredPersonsCache,
                transferCasesCache,
                sponsoredPersonCache
            )
        }

        // The person details use case is wrapped so that an expired token is refreshed first
        bind<AsyncUseCase<GetPersonInput, PersonDetails>>() with provider {
            RefreshTokenUseCase(
                useCase = GetSponsoredPersonDetails(
                    instance<SponsoreeRepository>(),
                    instance<AuthorizationRepository>()
                ),
                accountRemote = instance<AccountRemote>(),
                tokenExpiryTimer = instance<TokenExpiryTimer>(),
                tokenStore = instance<TokenStore>()
            )
        }

        // Builds the renderer on the hosting activity with the logout manager and the primary
        // loading animation.
        bind<StateRenderer<List<Item2>>>() with provider {
            StateRenderer(
                nonNullActivity,
                instance<LogoutManager>(),
                1,
                loadingAnimation = R.drawable.individual_anim_loading_primary
            )
        }

        // Bound under a tag equal to the class's simple name, so a lookup must use that same tag
        // to find it.
        bind<ReleaseInquiryViewModel>(
            ReleaseInquiryViewModel::class.java.simpleName
        ) with provider {
            ReleaseInquiryViewModel(
                getPerson = instance<AsyncUseCase<GetPersonInput, PersonDetails>>(),
                errorHandler = instance<ErrorHandler>(),
                dateFormatter = instance<DateFormatter>(),
                appPreferences = instance<AppPreferences>()
            )
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()

        // The renderer is given the view before any state is rendered, which is why this comes
        // ahead of the observer below.
        renderer.initialiseViews(view)

        contentView.layoutManager = LinearLayoutManager(context)
        contentView.addItemDecoration(
            SectionItemDecoration(requireContext())
        )

        // Registered before observing so the first success state already has a handler; each
        // success replaces the adapter rather than updating the existing one.
        renderer.doOnSuccess {
            contentView.adapter = ItemAdapter2(it)
        }

        // Runs on every onViewCreated, so a recreated view triggers another load with the person
        // id and transfer summary from the navigation arguments.
        viewModel.load(args.personId, args.transferSummary)

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, and LiveData
        // hands over its latest value on subscribe, so a state set during load is not missed.
        viewModel.liveData.observe(viewLifecycleOwner, Observer { state: ViewState<List<Item2>> ->
            state.render(renderer)
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_release_inquiry
    }

    fun setupToolbar() {
        nonNullActivity.setSupportActionBar(toolbar)
        // The safe calls skip the title and up button when the activity has no action bar.
        nonNullActivity.supportActionBar?.title = getString(R.string.released_sponsoree)
        nonNullActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
}
