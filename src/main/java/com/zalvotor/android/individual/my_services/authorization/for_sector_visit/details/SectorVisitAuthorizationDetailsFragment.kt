/*
 * Shows the details of one sector visit authorization and lets the user cancel it. The Kodein
 * module wraps each of the four use cases in RefreshTokenUseCase, builds the view model from the
 * navigation arguments, and creates two renderers: one for loading the details and one for the
 * cancel action. In onViewCreated, a successful details load fills the list and the negative
 * button and stores the dialog texts. Tapping that button opens a confirmation dialog whose
 * callback asks the view model to cancel, and a successful cancel navigates to the processed
 * screen.
 */
package com.zalvotor.android.individual.my_services.authorization.for_sector_visit.details

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavArgsLazy
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.ProcessAuthorizationTransaction
import com.zalvotor.android.data.model.SectorVisitAuthorization
import com.zalvotor.android.data.model.UserDetailed
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.more_information.MoreInformation
import com.zalvotor.android.individual.common.more_information.MoreInformationFragmentArgs
import com.zalvotor.android.individual.gov.service.validation.IsServiceValid
import com.zalvotor.android.individual.gov.usecase.refreshServiceSessionWith
import com.zalvotor.android.individual.my_services.authorization.for_service.details.AuthorizationDetailsViewObject
import com.zalvotor.android.individual.my_services.authorization.for_service.details.AuthorizationProcessedViewObject
import com.zalvotor.android.individual.my_services.authorization.for_service.details.DialogState
import com.zalvotor.android.individual.my_services.authorization.for_service.success.ServiceAuthorizationProcessedFragmentArgs
import com.zalvotor.android.individual.my_services.authorization.for_sector_visit.usecase.CancelSectorVisitAuthorization
import com.zalvotor.android.individual.my_services.authorization.for_sector_visit.usecase.GetSectorVisitAuthorization
import com.zalvotor.android.individual.my_services.authorization.landing.AuthorizationType
import com.zalvotor.android.individual.user.GetUserDetailed
import com.zenrenex.common.decoration.SectionItemDecoration
import com.zenrenex.common.error.showFloatingError
import com.zenrenex.common.extensions.nonNullActivity
import com.zenrenex.common.extensions.showPopupDialog
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.view.BaseFragment
import com.zenrenex.common.view.adapter2.ItemAdapter2
import com.zenrenex.common.view.renderer.StateRenderer
import kotlinx.android.synthetic.main.fragment_authorization_details.*
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class SectorVisitAuthorizationDetailsFragment : BaseFragment() {

    /**
     * Resolved lazily on first access, which here is viewModel.initialize() in onViewCreated, so
     * the factory is looked up from the injector only at that point.
     */
    private val viewModel: SectorVisitAuthorizationDetailsViewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>())
            .get(SectorVisitAuthorizationDetailsViewModel::class.java)
    }

    override fun getLayoutRes(): Int = R.layout.fragment_authorization_details

    /**
     * Renders the outcome of the cancel action, while detailsRenderer renders the initial load of
     * the authorization.
     */
    val renderer: StateRenderer<AuthorizationProcessedViewObject> by instance()
    private val detailsRenderer: StateRenderer<AuthorizationDetailsViewObject> by instance()

    /**
     * Stays null until the details load succeeds; while it is null, tapping the negative button
     * shows no dialog.
     */
    private var dialogState: DialogState? = null

    override fun createModule() = Kodein.Module(name = "SectorVisitAuthorizationDetailsModule") {
        // The cancel use case first gets the service-session refresh for
        // SECTOR_VISIT_AUTHORIZATION and then the token-refresh wrapper, so both refreshes apply
        // around the cancel call.
        bind<AsyncUseCase<String, Unit>>() with provider {
            val auc = refreshServiceSessionWith(
                CancelSectorVisitAuthorization(instance()),
                listOf(IndividualService.SECTOR_VISIT_AUTHORIZATION)
            )
            RefreshTokenUseCase(
                auc,
                instance(),
                instance(),
                instance()
            )
        }
        // Each of these bindings is distinguished only by its AsyncUseCase input and output types,
        // and each is wrapped in RefreshTokenUseCase.
        bind<AsyncUseCase<IsServiceValid.Input, Unit>>() with provider {
            val auc = IsServiceValid(instance(), instance())
            RefreshTokenUseCase(
                auc,
                instance(),
                instance(),
                instance()
            )
        }
        bind<AsyncUseCase<Boolean, UserDetailed>>() with provider {
            val auc = GetUserDetailed(instance())
            RefreshTokenUseCase(
                auc,
                instance(),
                instance(),
                instance()
            )
        }
        bind<AsyncUseCase<String, SectorVisitAuthorization>>() with provider {
            val auc = GetSectorVisitAuthorization(instance())
            RefreshTokenUseCase(
                auc,
                instance(),
                instance(),
                instance()
            )
        }

        // Bound under the simple class name as tag; navArgs is read lazily, so a fragment without
        // arguments fails with IllegalStateException only when this provider runs.
        bind<SectorVisitAuthorizationDetailsViewModel>(tag = SectorVisitAuthorizationDetailsViewModel::class.java.simpleName) with provider {
            val arguments = this@SectorVisitAuthorizationDetailsFragment.arguments
            val navArgs by NavArgsLazy(SectorVisitAuthorizationDetailsFragmentArgs::class) {
                arguments ?: throw IllegalStateException("Fragment has null arguments")
            }
            // The authorizationType argument is used as an ordinal: 0 selects the first declared
            // AuthorizationType constant, and an index outside the enum's range throws.
            SectorVisitAuthorizationDetailsViewModel(
                instance(),
                navArgs.sectorVisitAuthorizationSummary,
                AuthorizationType.values()[navArgs.authorizationType],
                instance<AsyncUseCase<String, Unit>>(),
                instance(),
                instance(),
                instance(),
                instance(),
                instance(),
                instance(),
                instance()
            )
        }

        // While details load, the loading animation is shown in containerFrameLayout.
        bind<StateRenderer<AuthorizationDetailsViewObject>>() with provider {
            StateRenderer(
                nonNullActivity,
                instance(),
                1,
                loadingViewId = R.id.containerFrameLayout,
                loadingAnimation = R.drawable.individual_anim_loading_primary
            )
        }
        // The cancel action's loading animation is shown in loadingBubbleView rather than over the
        // whole container.
        bind<StateRenderer<AuthorizationProcessedViewObject>>() with provider {
            StateRenderer(
                nonNullActivity,
                instance(),
                1,
                false,
                R.id.loadingBubbleView,
                loadingAnimation = R.drawable.individual_anim_loading_primary
            )
        }
    }

    /**
     * The dialog texts come from the loaded details; the trailing lambda given to showPopupDialog
     * is what triggers cancelAuthorization.
     */
    private fun showCancelDialog(dialogState: DialogState) {
        nonNullActivity.showPopupDialog(
            title = dialogState.title,
            message = dialogState.message,
            positiveButtonText = dialogState.positiveAction,
            negativeButtonText = dialogState.negativeAction
        ) {
            viewModel.cancelAuthorization()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Insets are requested, and the listener hands them back unchanged before the base class
        // handles the view.
        view.requestApplyInsets()
        // Pass the window insets through unchanged
        view.setOnApplyWindowInsetsListener { _, insets -> insets }
        super.onViewCreated(view, savedInstanceState)

        // Both renderers bind to the inflated view before the observers below push any state into
        // them.
        renderer.initialiseViews(view)
        detailsRenderer.initialiseViews(view)
        viewModel.initialize()
        setupToolbar()

        with(recyclerView) {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(SectionItemDecoration(context))
        }
        // This screen only offers cancelling, so the footer and the positive button stay hidden.
        termsAndConditionsFooter.visibility = View.GONE
        positiveButton.visibility = View.GONE

        // Each successful details state replaces the adapter and refreshes the negative button and
        // the dialog texts.
        detailsRenderer.doOnSuccess {
            recyclerView.adapter = ItemAdapter2(it.items)
            negativeButton.visibility = it.negativeButtonState.show.toVisibility()
            negativeButton.text = it.negativeButtonState.text.text(requireContext())
            // The loading message is parked on the button as a tag so that the click handler can
            // pass it to the action renderer later.
            negativeButton.setTag(R.integer.tag_loading_message, it.negativeButtonState.loadingMessage)
            dialogState = it.dialogState
        }
        viewModel.liveData.observe(viewLifecycleOwner, Observer { viewState ->
            viewState.render(detailsRenderer)
        })

        // A tag that is not an Int leaves the renderer's current loading message as it was; the
        // dialog opens only once dialogState is known.
        negativeButton.setOnClickListener {
            (negativeButton.getTag(R.integer.tag_loading_message) as? Int)?.let { renderer.loadingMessage = it }
            dialogState?.let { showCancelDialog(it) }
        }

        viewModel.actionLiveData.observe(viewLifecycleOwner, Observer { viewState ->
            viewState.render(renderer)
        })
        // On a successful cancel, the texts are resolved against the context and passed with the
        // authorization action to the processed screen through R.id.next.
        renderer.doOnSuccess {
            Navigation.findNavController(view)
                .navigate(
                    R.id.next, ServiceAuthorizationProcessedFragmentArgs(
                        successTitle = it.successTitle.text(requireContext()),
                        successMessage = it.successMessage.text(requireContext()),
                        transaction = ProcessAuthorizationTransaction(it.authorizationAction)
                    ).toBundle()
                )
        }
            .doOnError { title, message, code ->
                activity?.showFloatingError(
                    title.text(requireContext()),
                    message.text(requireContext()),
                    code
                )
            }

        // isBlank treats both an empty string and whitespace such as "  " as no information, so
        // the container is hidden in those cases.
        viewModel.additionalInformationLiveData.observe(viewLifecycleOwner, Observer {
            if (!it.isBlank()) {
                additionalInformationContainerLayout.visibility = View.VISIBLE
                additionalInformationTextView.text = it
            } else {
                additionalInformationContainerLayout.visibility = View.GONE
            }
        })
        // The emitted link becomes the description of a MoreInformation titled with the
        // additional_information string.
        viewModel.goToReadMoreLiveData.observe(viewLifecycleOwner, Observer { link ->
            val moreInformationFragmentArgs = MoreInformationFragmentArgs(
                moreInformation = MoreInformation(getString(R.string.additional_information), description = link)
            )
            Navigation.findNavController(requireView()).navigate(R.id.next_more_info, moreInformationFragmentArgs.toBundle())
        })

        // The tap only notifies the view model; navigation happens when goToReadMoreLiveData
        // emits.
        additionalInformationLayout.setOnClickListener {
            viewModel.goToReadMore()
        }
    }

    /**
     * false maps to GONE, not INVISIBLE, so a hidden button also gives up its layout space.
     */
    private fun Boolean.toVisibility(): Int = if (this) View.VISIBLE else View.GONE

    fun setupToolbar() {
        nonNullActivity.setSupportActionBar(toolbar)
        nonNullActivity.supportActionBar?.title = getString(R.string.details)
        nonNullActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // This is set after enabling home-as-up, so the close icon replaces the default up
        // indicator.
        toolbar.setNavigationIcon(R.drawable.ic_close_white)
    }
}
