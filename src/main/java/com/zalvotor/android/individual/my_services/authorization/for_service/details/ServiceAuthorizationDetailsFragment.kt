/*
 * Shows one service authorization and lets the user accept it, or reject or cancel it, once the
 * terms checkbox is ticked, then moves to a success, cancel or OTP screen. Two StateRenderers
 * split the work: infoRenderer draws the details from viewModel.liveData, and renderer handles the
 * result of an action from viewModel.actionLiveData. Details rendering sets each button's text,
 * visibility and loading message, and stores the dialog used by the negative button. A click reads
 * the loading message back from that button's tag into renderer, so details must render before an
 * action starts. The checkbox listener turns both buttons on and off together.
 */
package com.zalvotor.android.individual.my_services.authorization.for_service.details

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvotor.android.data.model.Authorization
import com.zalvotor.android.data.model.AuthorizationAction
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.ProcessAuthorizationTransaction
import com.zalvotor.android.data.model.UserDetailed
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.more_information.MoreInformation
import com.zalvotor.android.individual.common.more_information.MoreInformationFragmentArgs
import com.zalvotor.android.individual.common.more_information.TextLookUpCodes
import com.zalvotor.android.individual.bindViewModel
import com.zalvotor.android.individual.gov.service.validation.IsServiceValid
import com.zalvotor.android.individual.my_services.authorization.for_service.review.Direction
import com.zalvotor.android.individual.my_services.authorization.for_service.usecase.AcceptOrRejectServiceAuthorization
import com.zalvotor.android.individual.my_services.authorization.landing.AuthorizationType
import com.zalvotor.android.individual.my_services.authorization.otp.OtpAuthorizationViewObject
import com.zalvotor.android.individual.navArgs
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
import com.zenrenex.common.view.adapter2.ItemAdapter2
import com.zenrenex.common.view.renderer.StateRenderer
import com.zenrenex.common.widget.TermsAndConditionsFooter
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class ServiceAuthorizationDetailsFragment : BaseFragment(),
    CompoundButton.OnCheckedChangeListener {

    override fun getLayoutRes(): Int = R.layout.fragment_authorization_details

    override fun createModule(): Kodein.Module =
        Kodein.Module(name = "ServiceAuthorizationDetailsModule") {
            // Kodein resolves these bindings by their full generic type, so each AsyncUseCase must
            // differ in its type arguments; the view model's instance() calls pick them by the
            // parameter types they fill.
            bind<AsyncUseCase<String, Authorization.ServiceAuthorization>>() with refreshTokenProvider {
                GetServiceAuthorizationBinding(this)
            }

            // Accept, reject and cancel are one use case: its Input says which one.
            bind<AsyncUseCase<AcceptOrRejectServiceAuthorization.Input, Unit>>() with refreshTokenProvider {
                AcceptOrRejectServiceAuthorizationBinding(this)
            }

            bind<AsyncUseCase<IsServiceValid.Input, Unit>>() with refreshTokenProvider {
                IsServiceValidBinding(this)
            }

            bind<AsyncUseCase<Boolean, UserDetailed>>() with refreshTokenProvider {
                GetUserDetailedBinding(this)
            }

            // A new view model is built on each request, taking the id and type from the
            // navigation arguments.
            bindViewModel<ServiceAuthorizationDetailsViewModel>() with provider {
                val args: ServiceAuthorizationDetailsFragmentArgs by navArgs(arguments)
                ServiceAuthorizationDetailsViewModel(
                    instance(),
                    args.authorizationId,
                    AuthorizationType.values()[args.authorizationType],
                    instance(),
                    instance(),
                    instance(),
                    instance(),
                    instance(),
                    instance(),
                    instance(),
                    instance()
                )
            }

            // Renders accept, reject and cancel results, showing its loading state in the
            // loadingBubbleView.
            bind<StateRenderer<AuthorizationProcessedViewObject>>() with provider {
                StateRenderer<AuthorizationProcessedViewObject>(
                    getNonNullActivity(),
                    instance(),
                    1,
                    false,
                    R.id.loadingBubbleView,
                    loadingAnimation = R.drawable.individual_anim_loading_primary
                )
            }

            // Renders the details load, including the full-screen error with retry set up below.
            bind<StateRenderer<AuthorizationDetailsViewObject>>() with provider {
                StateRenderer<AuthorizationDetailsViewObject>(
                    getNonNullActivity(),
                    instance(),
                    1,
                    loadingAnimation = R.drawable.individual_anim_loading_primary
                )
            }
        }

    private val viewModel: ServiceAuthorizationDetailsViewModel by viewModel()

    val renderer: StateRenderer<AuthorizationProcessedViewObject> by instance()

    private val infoRenderer: StateRenderer<AuthorizationDetailsViewObject> by instance()

    /**
     * Holds the confirmation dialog from the latest details render; it stays null until the first
     * render, so the negative button does nothing before then.
     */
    private var dialogState: DialogState? = null

    /**
     * Whatever the button showed, the dialog's action always calls cancelAuthorization; it is the
     * negative button's only path to the view model.
     */
    private fun showDialog(dialogState: DialogState) {
        getNonNullActivity().showPopupDialog(
            title = dialogState.title,
            message = dialogState.message,
            positiveButtonText = dialogState.positiveAction,
            negativeButtonText = dialogState.negativeAction,
            action = {
                viewModel.cancelAuthorization()
            }
        )
    }

    /**
     * Looks the buttons up through requireView, so it only works while the fragment has a view.
     */
    private fun setButtonsEnabled(enabled: Boolean) {
        this.requireView().findViewById<Button>(R.id.positiveButton).isEnabled = enabled
        this.requireView().findViewById<Button>(R.id.negativeButton).isEnabled = enabled
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.apply {
            requestApplyInsets()
            // The listener hands insets back untouched, so this view applies no padding from them
            // itself.
            setOnApplyWindowInsetsListener { v, insets -> insets }
        }
        super.onViewCreated(view, savedInstanceState)
        // Views are bound before loading starts; LiveData replays its latest value to observers
        // added later, so no result is lost before they attach.
        renderer.initialiseViews(view)
        viewModel.load()
        viewModel.initialize()
        setupToolbar()

        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(SectionItemDecoration(context))
        }
        // Both buttons start disabled and are only enabled from onCheckedChanged when the checkbox
        // is ticked.
        setButtonsEnabled(false)
        requireView().findViewById<TermsAndConditionsFooter>(R.id.termsAndConditionsFooter).apply {
            clearCheckBoxStateRetaining()
            toggleButton(false)
            // Registers this fragment so that toggling the checkbox reaches onCheckedChanged.
            setChangeListener(this@ServiceAuthorizationDetailsFragment)
        }

        infoRenderer.apply {
            initialiseViews(view)
            // Runs on each successful details load and rebuilds the list adapter from the new
            // items each time.
            doOnSuccess {

                requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter =
                    ItemAdapter2(it.items)
                requireView().findViewById<Button>(R.id.positiveButton).apply {

                    // The view object decides whether each button shows and what it says, so the
                    // same screen serves both received and given authorizations.
                    visibility = it.positiveButtonState.show.toVisibility()
                    text = it.positiveButtonState.text.text(requireContext())
                    // The loading message is kept on the button as a tag and read back by the
                    // click listener below, which casts it to Int.
                    setTag(
                        R.integer.tag_loading_message,
                        it.positiveButtonState.loadingMessage
                    )

                }
                requireView().findViewById<Button>(R.id.negativeButton).apply {

                    visibility = it.negativeButtonState.show.toVisibility()
                    text = it.negativeButtonState.text.text(requireContext())
                    setTag(
                        R.integer.tag_loading_message,
                        it.negativeButtonState.loadingMessage
                    )

                }

                // Replaced on each render, so the negative button always uses the dialog from the
                // latest details.
                dialogState = it.dialogState

                val termsView =
                    requireView().findViewById<TermsAndConditionsFooter>(R.id.termsAndConditionsFooter)
                val termsTextView = termsView.findViewById<TextView>(R.id.termsAndConditionsTextView)

                // The footer only matters when there is something to agree to: if both buttons are
                // hidden, it is removed.
                if (!it.negativeButtonState.show && !it.positiveButtonState.show) {
                    requireView().findViewById<TermsAndConditionsFooter>(R.id.termsAndConditionsFooter).visibility =
                        View.GONE
                } else {
                    requireView().findViewById<TermsAndConditionsFooter>(R.id.termsAndConditionsFooter).visibility =
                        View.VISIBLE
                    termsTextView.setReadMoreClickListener(
                        getString(R.string.terms_and_conditions)
                    ) { clickedView ->

                        val lookUpCodes = if (it.authorizationType == AuthorizationType.RECEIVED) {
                            TextLookUpCodes.SERVICE_AUTHORIZATION_PROCESS_TC
                        } else {
                            TextLookUpCodes.SERVICE_AUTHORIZATION_CANCEL_TC
                        }
                        Navigation.findNavController(clickedView)
                            .navigate(
                                R.id.next_more_info,
                                MoreInformationFragmentArgs(
                                    MoreInformation(
                                        getString(R.string.terms_and_conditions),
                                        lookUpCodes,
                                        IndividualService.SERVICE_AUTHORIZATION
                                    )
                                ).toBundle()
                            )
                    }
                }
            }

            // A failed details load covers the screen; retry calls load again and the result comes
            // back through the same observer.
            doOnError { title, message, code ->
                setupFullScreenErrorMessage(
                    view,
                    title.text(requireContext()),
                    message.text(requireContext()),
                    code
                ) {
                    viewModel.load()
                }
            }
        }

        // Each details state is drawn through infoRenderer, which runs the success or error
        // callbacks above.
        viewModel.liveData.observe(viewLifecycleOwner, Observer {
            it.render(infoRenderer)
        }

        )

        requireView().findViewById<Button>(R.id.positiveButton).setOnClickListener {
            // The message must be set before the action starts so renderer shows it while the
            // request runs.
            renderer.setLoadingMessage(requireView().findViewById<Button>(R.id.positiveButton).getTag(R.integer.tag_loading_message) as Int)
            viewModel.acceptAuthorization()
        }
        requireView().findViewById<Button>(R.id.negativeButton).setOnClickListener {
            renderer.setLoadingMessage(requireView().findViewById<Button>(R.id.negativeButton).getTag(R.integer.tag_loading_message) as Int)
            // The negative button never calls the view model directly; it only acts once the
            // dialog is confirmed.
            dialogState?.let { showDialog(it) }
        }

        viewModel.actionLiveData
            .observe(viewLifecycleOwner, Observer {
                it.render(renderer)
            }
            )

        // Result routing: NEXT goes to a screen chosen by the action, OTP goes to code entry, and
        // any other direction leaves the user here.
        renderer.doOnSuccess {
            when (it.direction) {
                Direction.NEXT -> {
                    // ACCEPTED goes to the success screen, while CANCELLED and REJECTED share the
                    // cancel screen; any other action does nothing.
                    when (it.authorizationAction) {
                        AuthorizationAction.ACCEPTED -> {
                            Navigation.findNavController(view).navigate(
                                ServiceAuthorizationDetailsFragmentDirections.nextSuccess(
                                    it.successTitle.text(requireContext()),
                                    it.successMessage.text(requireContext()),
                                    ProcessAuthorizationTransaction(it.authorizationAction)
                                )
                            )
                        }

                        AuthorizationAction.CANCELLED, AuthorizationAction.REJECTED -> {

                            Navigation.findNavController(view).navigate(
                                ServiceAuthorizationDetailsFragmentDirections.nextCancel(
                                    it.successTitle.text(requireContext()),
                                    it.successMessage.text(requireContext()),
                                    ProcessAuthorizationTransaction(it.authorizationAction)
                                )
                            )
                        }
                    }
                }
                // The OTP screen gets the loading message set when the button was tapped, and the
                // action as its ordinal, so it must map it back with AuthorizationAction.values().
                Direction.OTP -> {
                    Navigation.findNavController(view).navigate(
                        ServiceAuthorizationDetailsFragmentDirections.nextOtp(
                            OtpAuthorizationViewObject(
                                it.successTitle.text(requireContext()),
                                it.successMessage.text(requireContext())
                            ),
                            loadingMessage = renderer.loadingMessage,
                            authorizationAction = it.authorizationAction.ordinal
                        )
                    )
                }
                else -> {
                }
            }
        }.doOnError { title, message, code ->
            activity?.let {
                // The floating error is only shown while the fragment is attached to an activity;
                // otherwise the error is dropped.
                it.showFloatingError(
                    title = title.text(requireContext()),
                    message = message.text(requireContext()),
                    code = code
                )
            }
        }

    }

    /**
     * Makes the layout's toolbar the activity's action bar, then swaps the up arrow for a close
     * icon; it needs the view, so it runs from onViewCreated.
     */
    fun setupToolbar() {
        getNonNullActivity().setSupportActionBar(requireView().findViewById(R.id.toolbar))
        getNonNullActivity().supportActionBar?.title = getString(R.string.details)
        getNonNullActivity().supportActionBar?.setDisplayHomeAsUpEnabled(true)
        requireView().findViewById<Toolbar>(R.id.toolbar)
            .setNavigationIcon(R.drawable.ic_close_white)
    }

    /**
     * Hidden buttons use GONE, so they take no space in the layout.
     */
    private fun Boolean.toVisibility(): Int = if (this) View.VISIBLE else View.GONE

    /**
     * The checkbox is the only thing that enables the buttons, and unticking it disables both
     * again.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {

        setButtonsEnabled(isChecked)
    }
}
