/*
 * Shows a review of a sponsorship release and submits the release when the footer button is
 * pressed. A Kodein module builds a view model, a release use case wrapped for token refresh, and
 * a state renderer. onViewCreated sets up the toolbar, the renderer's success and error callbacks,
 * the list and the LiveData observers, then the footer. The release result flows through
 * releaseSponsoreeLiveData into the renderer: success navigates to the OTP step, a 409 swaps the
 * content for a full-screen error, and any other code shows a floating error.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.release.review

import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.view.WindowInsets
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.more_information.MoreInformation
import com.zalvotor.android.individual.common.more_information.MoreInformationFragmentArgs
import com.zalvotor.android.individual.common.more_information.TextLookUpCodes
import com.zalvotor.android.individual.gov.service.CurrentStepContainer
import com.zalvotor.android.individual.gov.service.sponsorship.release.review.usecase.ReleaseSponsoree
import com.zalvotor.android.individual.gov.service.sponsorship.release.review.usecase.ReleaseSponsoree.Input
import com.zalvotor.android.individual.gov.usecase.ServiceSessionUseCase
import com.zalvotor.android.individual.gov.usecase.refreshServiceSessionWith
import com.zenrenex.common.decoration.SectionItemDecoration
import com.zenrenex.common.error.showFloatingError
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.extensions.setReadMoreClickListener
import com.zenrenex.common.extensions.setupFullScreenErrorMessage
import com.zenrenex.common.logout.LogoutManager
import com.zenrenex.common.token.TokenExpiryTimer
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.usecase.TokenStore
import com.zenrenex.common.view.BackDropFragment
import com.zenrenex.common.view.adapter2.ItemAdapter2
import com.zenrenex.common.view.renderer.StateRenderer
import com.zenrenex.common.view.step.CurrentStepViewModel
import com.zenrenex.common.widget.TermsAndConditionsFooter
import com.zenrenex.data.AccountRemote
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.date.DateFormatter
import com.zenrenex.common.error.ErrorHandler
import kotlinx.android.synthetic.main.layout_review_sponsorship_release.*
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class ReviewSponsorshipReleaseFragment : BackDropFragment() {

    val renderer by instance<StateRenderer<Unit>>()
    private val currentStepContainer by instance<CurrentStepContainer>()
    /**
     * Created on first access in onViewCreated with a factory pulled from Kodein. The cast throws
     * a ClassCastException at runtime if the fragment is not KodeinAware.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, (this as KodeinAware).direct.instance<ViewModelProvider.Factory>())
            .get(ReviewSponsorshipReleaseViewModel::class.java)
    }

    /**
     * Navigation arguments; person and samisId feed both load and the release call.
     */
    private val args by navArgs<ReviewSponsorshipReleaseFragmentArgs>()


    override fun getContentLayout() = R.layout.layout_review_sponsorship_release

    /**
     * With allowSilentOverride off, this module cannot silently replace a type that is already
     * bound.
     */
    override fun createModule() = Kodein.Module(
        name = "ReviewSponsorshipReleaseModule",
        allowSilentOverride = false
    ) {
        // A provider binding builds a new CurrentStepContainer on each lookup, tied to this
        // fragment.
        bind<CurrentStepContainer>() with provider {
            CurrentStepContainer(
                instance<CurrentStepViewModel>(),
                this@ReviewSponsorshipReleaseFragment
            )
        }
        // Bound under the simple class name as tag, so any lookup must use that same tag to reach
        // this binding.
        bind<ReviewSponsorshipReleaseViewModel>(
            tag = ReviewSponsorshipReleaseViewModel::class.java.simpleName
        ) with provider {
            val auc = instance<AsyncUseCase<Input, Unit>>()
            val errorHandler = instance<ErrorHandler>()
            val dateFormatter = instance<DateFormatter>()
            val appPreferences = instance<AppPreferences>()
            ReviewSponsorshipReleaseViewModel(
                auc,
                errorHandler,
                dateFormatter,
                appPreferences
            )
        }
        // The release use case is wrapped so that an expired token is refreshed first
        bind<AsyncUseCase<Input, Unit>>() with provider {
            // ReleaseUseCaseProvider is given this binding context so it can resolve
            // IndividualRemote itself.
            RefreshTokenUseCase(
                ReleaseUseCaseProvider(this),
                instance<AccountRemote>(),
                instance<TokenExpiryTimer>(),
                instance<TokenStore>()
            )
        }

        bind<StateRenderer<Unit>>() with provider {
            // Resolving this calls getNonNullActivity, so it needs the fragment attached to an
            // activity.
            StateRenderer(
                getNonNullActivity(),
                instance<LogoutManager>(),
                1,
                false,
                loadingAnimation = R.drawable.individual_anim_loading_primary
            )
        }
    }

    private fun setupFooter() {
        val footer = requireView().findViewById<TermsAndConditionsFooter>(R.id.termsAndConditionsFooter)
        footer.setText(getString(R.string.confirm_and_release_sponsoree))
        // Each tap sends a fresh release request built from the person's id value and the identity
        // verification id.
        footer.setButtonClickListener(View.OnClickListener{viewModel.releaseSponsorship(args.person.id.value, args.samisId.identityVerificationId)})
        footer.findViewById<TextView>(R.id.termsAndConditionsTextView).setReadMoreClickListener(getString(R.string.terms_and_conditions)){
            // Opens the more-information screen with the terms title, the TC lookup code and the
            // sponsorship transfers service.
            Navigation.findNavController(it).navigate(R.id.more_information, MoreInformationFragmentArgs(MoreInformation(getString(R.string.terms_and_conditions), TextLookUpCodes.TC, IndividualService.SPONSORSHIP_TRANSFERS_INITIATE)).toBundle())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requestApplyInsets()
        // The listener hands back the insets unchanged, so this view does not alter them.
        view.setOnApplyWindowInsetsListener(object : View.OnApplyWindowInsetsListener {
            override fun onApplyWindowInsets(view: View, insets: WindowInsets) = insets
        })
        super.onViewCreated(view, savedInstanceState)

        // The step container supplies the toolbar title through setupToolbar.
        currentStepContainer.initialize(view) { setupToolbar(it) }
        viewModel.initialize()
        renderer.initialiseViews(view)
        // The renderer views must be initialised first, because these callbacks act on them.
        renderer.doOnSuccess(OtpNavigationAction(view)).doOnError { title, message, code ->
            if (code == 409) {
                handleError()
                contentView.visibility = View.GONE
                errorView.visibility = View.VISIBLE
                setupFullScreenErrorMessage(
                    view,
                    title.text(requireContext()),
                    message.text(requireContext()),
                    code,
                    EmptyAction
                )
            } else {
                errorView.visibility = View.GONE
                // If the fragment is detached, activity is null and no error is shown.
                activity?.let {
                    it.showFloatingError(
                        title.text(requireContext()),
                        message.text(requireContext()),
                        code
                    )
                }
            }
        }
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView
            .addItemDecoration(SectionItemDecoration(recyclerView.context))
        // Loading before observing loses nothing, because LiveData delivers its latest value to a
        // new observer.
        viewModel.load(args.person, args.samisId)
        viewModel.releaseInformationLiveData.observe(viewLifecycleOwner, Observer {
            // Each emission replaces the adapter with a new ItemAdapter2 over the emitted items.
            recyclerView.adapter = ItemAdapter2(it)
        })
        viewModel.releaseSponsoreeLiveData.observe(viewLifecycleOwner, Observer {
            // Rendering drives the success and error callbacks registered above.
            it.render(renderer)
        })
        // requireView only succeeds because the view already exists at this point.
        setupFooter()
    }

    fun setupToolbar(title: String) {
        getNonNullActivity().setSupportActionBar(toolbar)
        getNonNullActivity().supportActionBar?.apply {
            setTitle(title)
        }
        getNonNullActivity().supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The close icon replaces the up arrow enabled above.
        toolbar.setNavigationIcon(R.drawable.ic_close_white)
    }


    /**
     * A function object passed to doOnSuccess, holding the view so it can find the NavController
     * when invoked.
     */
    class OtpNavigationAction(private val view: View) : (Unit) -> Unit {
        override fun invoke(p1: Unit) {
            Navigation.findNavController(view).navigate(R.id.next_otp)
        }
    }

    /**
     * No-op action used for the full-screen 409 error.
     */
    object EmptyAction : () -> Unit {
        override fun invoke() {
        }
    }

    object ReleaseUseCaseProvider : (NoArgBindingKodein<*>) -> ServiceSessionUseCase<Input, Unit> {
        /**
         * Wraps ReleaseSponsoree over IndividualRemote with refreshServiceSessionWith, scoped by a
         * one-entry list holding SPONSORSHIP_TRANSFERS_INITIATE.
         */
        override fun invoke(binding: NoArgBindingKodein<*>): ServiceSessionUseCase<Input, Unit> {
            val remoteSource = binding.dkodein.instance<IndividualRemote>()
            return binding.refreshServiceSessionWith(
                ReleaseSponsoree(remoteSource),
                listOf(IndividualService.SPONSORSHIP_TRANSFERS_INITIATE)
            )
        }
    }
}
