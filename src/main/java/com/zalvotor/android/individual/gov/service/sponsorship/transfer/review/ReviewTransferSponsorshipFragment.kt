/*
 * Shows one sponsorship-transfer case for review and lets the user accept or reject it once the
 * terms checkbox is ticked. The navigation arguments and the use cases bound in the Kodein module
 * build the view model. It exposes three LiveData streams (case info, accept result, reject
 * result), and each is drawn by its own StateRenderer. In onViewCreated every renderer is
 * initialised with the view and given its success and error handlers before its stream is
 * observed. The buttons start disabled and only the terms checkbox turns them on.
 */
package com.zalvotor.android.individual.gov.service.sponsorship.transfer.review

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.SponsorshipTransferCaseSummary
import com.zalvotor.android.data.model.SponsorshipTransferTransaction
import com.zalvotor.android.data.repository.SponsoreeRepository
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.bindViewModel
import com.zalvotor.android.individual.common.more_information.MoreInformation
import com.zalvotor.android.individual.common.more_information.MoreInformationFragmentArgs
import com.zalvotor.android.individual.common.more_information.TextLookUpCodes
import com.zalvotor.android.individual.gov.service.sponsorship.transfer.review.usecase.GetTransferCase
import com.zalvotor.android.individual.sponsoree.list.usecase.GetTransferCases
import com.zalvotor.android.individual.viewModel
import com.zenrenex.common.decoration.SectionItemDecoration
import com.zenrenex.common.error.showFloatingError
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.extensions.refreshTokenProvider
import com.zenrenex.common.extensions.setReadMoreClickListener
import com.zenrenex.common.extensions.setupFullScreenErrorMessage
import com.zenrenex.common.extensions.showPopupDialog
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.BaseFragment
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.ItemAdapter2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.StateRenderer
import com.zenrenex.common.widget.ReadMoreInformationButton
import com.zenrenex.common.widget.TermsAndConditionsFooter

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class ReviewTransferSponsorshipFragment : BaseFragment() {

    /**
     * Built by the view model binding in createModule, so it sees the same navigation arguments
     * and tagged use cases.
     */
    val viewModel by viewModel<ReviewTransferSponsorshipViewModel, ReviewTransferSponsorshipFragment>()

    /**
     * Supplies the case id and summary that go to the view model.
     */
    private val args by navArgs<ReviewTransferSponsorshipFragmentArgs>()

    /**
     * Each renderer below resolves to the binding with the matching type parameter. The List, Unit
     * and SponsorshipTransferTransaction types are what keep the three apart.
     */
    val renderer by instance<StateRenderer<List<Item2>>>()

    val acceptRenderer by instance<StateRenderer<Unit>>()
    
    /**
     * Its success value is the transaction returned by a reject, which goes to
     * RejectedSuccessNavigationListener.
     */
    val rejectRenderer by instance<StateRenderer<SponsorshipTransferTransaction>>()

    override fun createModule() = Kodein.Module(name = "TransferSponsorshipModule") {

        // Accept and reject share the type AsyncUseCase<String, Unit>, so only these tags tell
        // them apart. Two untagged bindings of one type would clash in Kodein.
        bind<AsyncUseCase<String, Unit>>("Accept") with refreshTokenProvider {
            AcceptSponsoreeTransferBinding.instance(this)
        }

        bind<AsyncUseCase<String, Unit>>("Reject") with refreshTokenProvider {
            RejectSponsoreeTransferBinding.instance(this)
        }

        bind<SponsoreeRepository>() with provider {
            SponsoreeRepositoryBinding.instance(this)
        }

        // Untagged, so the view model gets this and the single-case use case by their distinct
        // Input and output types.
        bind<AsyncUseCase<GetTransferCases.Input, List<SponsorshipTransferCaseSummary>>>() with refreshTokenProvider {
            GetTransferCasesBinding.instance(this)
        }

        bind<AsyncUseCase<GetTransferCase.Input, SponsorshipTransferCaseSummary?>>() with refreshTokenProvider {
            GetTransferCaseBinding.instance(this)
        }

        bindViewModel<ReviewTransferSponsorshipViewModel>() with provider {
            // The case comes from the arguments; the accept and reject use cases are looked up by
            // tag and must match the tags bound above. The rest resolve by their parameter types.
            ReviewTransferSponsorshipViewModel(
                args.transferSummaryId,
                args.transferSummary,
                instance(),
                instance("Accept"),
                instance("Reject"),
                instance(),
                instance(),
                instance()
            )
        }

        // Renderer for the case details. It uses the loading message and animation but not the
        // bubble view the two action renderers use.
        bind<StateRenderer<List<Item2>>>() with provider {
            StateRenderer<List<Item2>>(
                getNonNullActivity(),
                instance(),
                1,
                loadingMessage = R.string.loading_information,
                loadingAnimation = R.drawable.individual_anim_loading_primary
            )
        }

        // Accept and reject both show their progress in bubbleLoadingView and differ only in
        // message and result type.
        bind<StateRenderer<Unit>>() with provider {
            StateRenderer<Unit>(
                getNonNullActivity(),
                instance(),
                1,
                false,
                R.id.bubbleLoadingView,
                loadingMessage = R.string.loading_accepting_sponsorship_transferring,
                loadingAnimation = R.drawable.individual_anim_loading_primary
            )
        }

        bind<StateRenderer<SponsorshipTransferTransaction>>() with provider {
            StateRenderer<SponsorshipTransferTransaction>(
                getNonNullActivity(),
                instance(),
                1,
                false,
                R.id.bubbleLoadingView,
                loadingMessage = R.string.loading_rejecting_sponsorship_transferring,
                loadingAnimation = R.drawable.individual_anim_loading_primary
            )
        }
    }

    /**
     * The footer's own TextView gets a read-more span on the terms text. Tapping it opens the
     * shared more-information screen with the TC lookup code for this service.
     */
    fun setupTermsAndConditions() {
        val v = requireView()
            .findViewById<TermsAndConditionsFooter>(R.id.termsAndConditionsFooter)
            .findViewById<TextView>(R.id.termsAndConditionsTextView)

        v.setReadMoreClickListener(getString(R.string.terms_and_conditions)) { navigationView ->
            Navigation.findNavController(navigationView).navigate(R.id.more_information, MoreInformationFragmentArgs(
                MoreInformation(
                    getString(R.string.terms_and_conditions),
                    TextLookUpCodes.TC,
                    IndividualService.SPONSORSHIP_TRANSFERS_PROCESS
                )
            ).toBundle())
        }
    }

    /**
     * Enables or disables both action buttons together, so neither can run without the other.
     */
    fun setButtonsEnabled(enabled: Boolean) {
        requireView().findViewById<Button>(R.id.positiveButton).isEnabled = enabled
        requireView().findViewById<Button>(R.id.negativeButton).isEnabled = enabled
    }

    override fun onDestroyView() {
        viewModel.acceptLiveData.removeObservers(this)
        viewModel.rejectLiveData.removeObservers(this)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requestApplyInsets()
        // Pass the window insets through unchanged
        view.setOnApplyWindowInsetsListener { _, insets -> insets }
        // Called after the inset setup above, so the base class gets a view whose insets are
        // already handled.
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        renderer.initialiseViews(view)
        acceptRenderer.initialiseViews(view)
        rejectRenderer.initialiseViews(view)
        // Called before infoLiveData is observed. LiveData keeps the latest value and sends it
        // once the observer becomes active, so an early result is still drawn.
        viewModel.initialise()

        /**
         * Rendering the result for the accept button click
         */
        acceptRenderer
            .doOnSuccess(OtpNavigationListener(view))
            .doOnError { blockedTitle, blockedMessage, blockedIcon ->
            activity?.showFloatingError(blockedTitle.text(requireContext()), blockedMessage.text(requireContext()), blockedIcon)
        }

        /**
         * Rendering the result for the reject button click
         */
        rejectRenderer.doOnSuccess(RejectedSuccessNavigationListener(view)).doOnError { blockedTitle, blockedMessage, blockedIcon ->
            activity?.showFloatingError(blockedTitle.text(requireContext()), blockedMessage.text(requireContext()), blockedIcon)
        }

        // Handlers on the accept and reject renderers are set above before these observers, so the
        // first result finds them in place.
        viewModel.acceptLiveData.observe(viewLifecycleOwner, Observer {
            it.render(acceptRenderer)
        })

        viewModel.rejectLiveData.observe(viewLifecycleOwner, Observer {
            it.render(rejectRenderer)
        })

        // The same RecyclerView is looked up several times. The decoration takes its context to
        // draw section separators.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.recyclerView)
            .addItemDecoration(SectionItemDecoration(requireView().findViewById<RecyclerView>(R.id.recyclerView).context))

        // LiveData only delivers to started owners, so the doOnSuccess and doOnError set just
        // below are in place before the first render.
        viewModel.infoLiveData.observe(viewLifecycleOwner, Observer {
            it.render(renderer)
        })

        // Each successful load swaps in a new adapter over the full item list. On error the
        // full-screen message's retry calls viewModel.load() and rebuilds the list the same way.
        renderer.doOnSuccess {
            requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = ItemAdapter2(it)
        }.doOnError { title, message, icon ->
            setupFullScreenErrorMessage(
                view,
                title.text(requireContext()),
                message.text(requireContext()),
                icon,
                retryAction = {
                    viewModel.load()
                }
            )
        }

        // Starts with the checkbox off and the buttons disabled, so nothing can be sent until the
        // user agrees to the terms.
        setButtonsEnabled(false)
        requireView().findViewById<TermsAndConditionsFooter>(R.id.termsAndConditionsFooter)
            .toggleButton(false)

        // Ticking or unticking the terms box enables or disables both buttons.
        requireView().findViewById<TermsAndConditionsFooter>(R.id.termsAndConditionsFooter)
            .setChangeListener(CompoundButton.OnCheckedChangeListener { _, isChecked ->
                setButtonsEnabled(isChecked)
            })

        setupTermsAndConditions()

        // Accept runs at once. Its result reaches acceptRenderer through acceptLiveData and leads
        // on to the OTP step.
        requireView().findViewById<Button>(R.id.positiveButton).setOnClickListener { viewModel.acceptTransfer() }
        // Reject first asks for confirmation in a popup. Only its action calls rejectTransfer, so
        // dismissing the popup sends nothing.
        requireView().findViewById<Button>(R.id.negativeButton).setOnClickListener {
            getNonNullActivity().showPopupDialog(
                title = Resource.TextId(R.string.reject_transfer),
                message = Resource.TextId(R.string.alert_reject_transfer),
                action = {
                    viewModel.rejectTransfer()
                }
            )
        }

        // Same more-information screen as the terms link, but with the TEXT lookup code, so it
        // shows general service text instead of terms.
        requireView().findViewById<ReadMoreInformationButton>(R.id.readMoreInformationTextView).setText(
            getString(R.string.read_more_about_services))
        requireView().findViewById<ReadMoreInformationButton>(R.id.readMoreInformationTextView).setOnClickListener {
            Navigation.findNavController(view).navigate(R.id.more_information, MoreInformationFragmentArgs(
                MoreInformation(
                    getString(R.string.more_information),
                    TextLookUpCodes.TEXT,
                    IndividualService.SPONSORSHIP_TRANSFERS_PROCESS
                )
            ).toBundle())
        }
    }

    /**
     * Makes the layout's toolbar the activity's action bar, then sets the title and the up
     * control. Setting the icon afterwards puts the close icon in place of the default up arrow.
     */
    fun setupToolbar() {
        getNonNullActivity().setSupportActionBar(requireView().findViewById<Toolbar>(R.id.toolbar))
        getNonNullActivity().supportActionBar?.title = getString(R.string.transfer_sponsorship)
        getNonNullActivity().supportActionBar?.setDisplayHomeAsUpEnabled(true)
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_close_white)
    }

    /**
     * The layout must contain every id looked up above, including bubbleLoadingView, which both
     * action renderers use.
     */
    override fun getLayoutRes(): Int = R.layout.fragment_transfer_sponsorship
}
