/*
 * Shows a review list for a driving license and, once the user confirms, runs an authentication
 * step before asking the view model to create the digital card. A Kodein module supplies two state
 * renderers, a step container, two token-refreshing use cases and the view model, which takes its
 * license id and card from the navigation arguments. itemsLiveData feeds the list renderer,
 * goNextLiveData starts an optional confirmation popup and then the app-lock check, and
 * createDigitalDrivingLicenseLiveData feeds the second renderer. When creation succeeds, an
 * expiration notification is scheduled and the user moves on to the card view. Authentication can
 * succeed through biometrics, onActivityResult or a navigation result from the app-lock screen,
 * and each of these calls createDigitalDrivingLicense.
 */
package com.zalvotor.android.individual.my_services.digital_cards.driving_license.review

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.getNavigationResult
import com.zalvotor.android.individual.gov.service.CurrentStepContainer
import com.zalvotor.android.individual.my_services.digital_cards.data_provider.scheduleDigitalCardExpirationNotification
import com.zalvotor.android.individual.my_services.digital_cards.usecase.GetEvdaraSystemGregorianDate
import com.zalvotor.android.individual.my_services.digital_cards.usecase.GetDigitalCards
import com.zalvotor.android.individual.my_services.digital_cards.view_card.ViewDigitalCardFragmentArgs
import com.zalvotor.android.individual.navArgs
import com.zalvotor.android.individual.setupToolbar
import com.zalvotor.android.data.model.DigitalCardSummaryModel
import com.zenrenex.common.decoration.SectionItemDecoration
import com.zenrenex.common.error.showFloatingError
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.extensions.newSystemWindowInsets
import com.zenrenex.common.extensions.onWindowInsets
import com.zenrenex.common.extensions.setupFullScreenErrorMessageWithRetry
import com.zenrenex.common.extensions.showPopupDialog
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.view.BackDropFragment
import com.zenrenex.common.view.BaseActivity
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.ItemAdapter2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.StateRenderer
import com.zenrenex.data.AppPreferences
import com.zenrenex.data.model.LocalizedValue
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.with

/**
 * Request code passed to startActivityForResult in checkAppLockAndContinue and matched again in
 * onActivityResult; the two must stay equal or the authentication result is ignored.
 */
const val INTENT_AUTHENTICATE_DIGITAL_ID = 33

class ReviewDigitalDrivingLicenseFragment : BackDropFragment() {

    override fun getContentLayout(): Int = R.layout.fragment_review_digital_driving_license

    val renderer: StateRenderer<List<Item2>> by instance()
    /**
     * Renders the creation request separately from the review list, so creation errors show as a
     * floating error while the list stays on screen.
     */
    private val rendererCreateDigitalDrivingLicense: StateRenderer<DigitalCardCreatedViewObject> by instance()

    val appPreferences: AppPreferences by instance()
    private val currentStepContainer: CurrentStepContainer by instance()

    /**
     * Lazy, so the view model is built only on first use in onViewCreated, after the fragment's
     * Kodein module and arguments are available.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>())
            .get(ReviewDigitalDrivingLicenseViewModel::class.java)
    }

    /**
     * Every binding uses a provider, so each injection builds a new instance rather than sharing
     * one.
     */
    override fun createModule() = Kodein.Module(name = "ReviewDigitalDrivingLicenseModule") {
        // Renderer for the review list; while loading it shows the full loading view with a
        // loading message.
        bind<StateRenderer<List<Item2>>>() with provider {
            StateRenderer(
                getNonNullActivity(),
                instance(),
                1,
                loadingAnimation = R.drawable.individual_anim_loading_primary,
                loadingViewId = R.id.fullLoadingView,
                loadingMessage = R.string.loading_information
            )
        }
        // Renderer for the create request; it reuses the same full loading view but is given no
        // loading message.
        bind<StateRenderer<DigitalCardCreatedViewObject>>() with provider {
            StateRenderer(
                requireActivity(),
                instance(),
                1,
                false,
                loadingAnimation = R.drawable.individual_anim_loading_primary,
                loadingViewId = R.id.fullLoadingView
            )
        }
        bind<CurrentStepContainer>() with provider {
            CurrentStepContainer(
                currentStepViewModel = instance(),
                fragment = this@ReviewDigitalDrivingLicenseFragment
            )
        }
        // Delegated, so the navigation arguments are read only when the view model provider below
        // runs.
        val args by navArgs<ReviewDigitalDrivingLicenseFragmentArgs>(arguments)
        // Wraps the Gregorian-date use case in RefreshTokenUseCase; the view model's
        // getEvdaraSystemDate parameter resolves to this binding through its generic type Unit to
        // Date.
        bind<AsyncUseCase<Unit, java.util.Date>>() with provider {
            RefreshTokenUseCase(
                useCase = GetEvdaraSystemGregorianDate(
                    individualRemote = instance(),
                    cache = instance()
                ),
                accountRemote = instance(),
                tokenExpiryTimer = instance(),
                tokenStore = instance()
            )
        }
        // Binding for the digital-card list use case, which the view model receives as
        // getRemoteDigitalCardsInfo; it is told apart from the date binding only by its generic
        // types.
        bind<AsyncUseCase<String?, List<DigitalCardSummaryModel>>>() with provider {
            RefreshTokenUseCase(
                useCase = GetDigitalCards(
                    individualRemote = instance(),
                    cache = instance()
                ),
                accountRemote = instance(),
                tokenExpiryTimer = instance(),
                tokenStore = instance()
            )
        }
        // Bound under the class's simple name as a tag, so a lookup must use that same tag to
        // receive this view model.
        bind<ReviewDigitalDrivingLicenseViewModel>(ReviewDigitalDrivingLicenseViewModel::class.java.simpleName) with provider {
            ReviewDigitalDrivingLicenseViewModel(
                photoRemote = instance(),
                drivingLicenseId = args.drivingLicenseId,
                digitalDrivingLicenseCard = args.digitalDrivingLicenseCard,
                getRemoteDigitalCardsInfo = instance(),
                getEvdaraSystemDate = instance(),
                dateFormatter = instance(),
                appPreferences = instance(),
                errorHandler = instance(),
                expiredErrorMessage = LocalizedValue(
                    valueAr = getString(R.string.digital_card_document_expired_message),
                    valueEn = getString(R.string.digital_card_document_expired_message)
                ),
                configurationRepository = instance()
            )
        }
    }

    /**
     * Runs once the create request succeeds: it schedules the local expiration notification and
     * then opens the card view for the new license.
     */
    private fun onDigitalCardCreated(digitalCardCreatedViewObject: DigitalCardCreatedViewObject) {
        // The notification is scheduled only while the fragment is attached to a context;
        // navigation below still happens when it is not.
        context?.let {
            scheduleDigitalCardExpirationNotification(
                context = it,
                notificationId = 1,
                notificationTitle = R.string.digital_license,
                notificationMessage = R.string.digital_license,
                tag = "driving_license_local_notification",
                workManagerName = "evdaraIndiv_notification_work_driving_license",
                digitalCardExpirationDayInMilliSeconds = digitalCardCreatedViewObject.digitalCardExpirationDayInMilliSeconds
            )
        }
        // Opens the card view with the new license id and isDigitalCardExpired set to false, since
        // the card was just created.
        findNavController().navigate(
            R.id.nextCard,
            ViewDigitalCardFragmentArgs(
                digitalCardId = digitalCardCreatedViewObject.drivingLicenseId,
                isDigitalCardExpired = false
            ).toBundle()
        )
    }

    /**
     * Receives the result of the authentication activity started in checkAppLockAndContinue;
     * results for other request codes are left to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == INTENT_AUTHENTICATE_DIGITAL_ID) {
            if (resultCode == Activity.RESULT_OK) {
                // Authentication passed, so the card creation request goes ahead; any other result
                // logs the user out through the hosting BaseActivity.
                viewModel.createDigitalDrivingLicense()
            } else {
                (getNonNullActivity() as BaseActivity).handleLogout()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requestApplyInsets()
        // Applies the bottom system inset as padding on the content, scrolls the content to its
        // end, and passes on the remaining insets with the bottom set to 0.
        view.onWindowInsets {
            contentView.setPadding(0, 0, 0, it.systemWindowInsetBottom)
            contentView.scrollY = contentView.maxScrollAmount + it.systemWindowInsetBottom
            newSystemWindowInsets(it.systemWindowInsetLeft, it.systemWindowInsetTop, it.systemWindowInsetRight, 0)
        }

        super.onViewCreated(view, savedInstanceState)

        // Called before the observers below are attached; their values come from the view model.
        viewModel.initialise()

        // Sets the toolbar title from the current step. The back arrow pops the stack to the
        // digital cards screen, which stays on the stack because inclusive is false.
        currentStepContainer.initialize(view) { currentStep ->
            setupToolbar(title = currentStep, toolbar = toolbar)
            toolbar.setNavigationOnClickListener {
                findNavController().popBackStack(
                    R.id.fragment_digital_cards,
                    false
                )
            }
        }

        // The list needs a layout manager and section decoration before the renderer's success
        // callback attaches an adapter.
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.addItemDecoration(SectionItemDecoration(recyclerView.context))
        renderer.initialiseViews(view)
        renderer
            .doOnSuccess { viewObject ->
                requireView().findViewById<TextView>(R.id.noticeTextView).text = getString(R.string.access_digital_cards_hint)
                requireView().findViewById<Button>(R.id.activateDigitalIdentityButton).text =
                    getString(R.string.activate_digital_license)
                // A new adapter is attached on every successful list state, so each update
                // replaces the whole list.
                recyclerView.adapter = ItemAdapter2(viewObject)
            }
            .doOnError { errorTitleResource, errorDescriptionResource, code ->
                var displayErrorDescription = errorDescriptionResource.text(requireContext())
                var displayErrorTitle = errorTitleResource.text(requireContext())

                // For error code -46 the renderer's title and description are replaced with fixed
                // strings; any other code keeps the texts that the renderer supplies.
                if (code == -46) {
                    displayErrorTitle = getString(R.string.cannot_proceed)
                    displayErrorDescription = getString(R.string.label_invalid_status_message)
                }
                // The full-screen error's retry button reloads the review list through
                // viewModel.load().
                setupFullScreenErrorMessageWithRetry(
                    view = view,
                    title = displayErrorTitle,
                    message = displayErrorDescription,
                    code = code,
                    retry = { viewModel.load() }
                )
            }

        rendererCreateDigitalDrivingLicense.initialiseViews(view)
        rendererCreateDigitalDrivingLicense
            .doOnSuccess { viewObject ->
                onDigitalCardCreated(viewObject)
            }
            .doOnError { errorTitleResource, errorDescriptionResource, code ->
                context?.let {
                    // Creation errors appear as a floating error; cancelling it sends the create
                    // request again.
                    it.showFloatingError(
                        title = errorTitleResource.text(requireContext()),
                        message = errorDescriptionResource.text(requireContext()),
                        code = code,
                        onCancel = { viewModel.createDigitalDrivingLicense() }

                    )
                }
            }

        // Pressing the activate button asks the view model to start activation; the result comes
        // back through goNextLiveData.
        requireView().findViewById<Button>(R.id.activateDigitalIdentityButton).setOnClickListener {
            viewModel.activateDigitalId()
        }

        viewModel.itemsLiveData.observe(viewLifecycleOwner) { items ->
            items.render(renderer)
        }

        viewModel.createDigitalDrivingLicenseLiveData.observe(viewLifecycleOwner) { items ->
            items.render(rendererCreateDigitalDrivingLicense)
        }

        // When true, the user must first accept a popup about activating a new license before the
        // app-lock check runs; when false, the check runs at once.
        viewModel.goNextLiveData.observe(viewLifecycleOwner) {
            if (it) {
                getNonNullActivity().showPopupDialog(
                    title = Resource.TextId(
                        R.string.digital_license_alert_activate_new_title
                    ),
                    message = Resource.TextId(
                        R.string.digital_license_alert_activate_new_message
                    ),
                    action = {
                        checkAppLockAndContinue()
                    }
                )
            } else {
                checkAppLockAndContinue()
            }
        }

        // Receives the Boolean result from the app-lock screen opened in checkAppLockAndContinue;
        // only true continues to card creation, and false does nothing.
        getNavigationResult { appLockResult: Boolean ->
            if (appLockResult) {
                viewModel.createDigitalDrivingLicense()
            }
        }
    }

    /**
     * Picks one of three authentication paths, and each path ends in createDigitalDrivingLicense
     * only after it succeeds.
     */
    private fun checkAppLockAndContinue() {
        if (appPreferences.isExtraSecurityEnabled()) {
            val activity = getNonNullActivity() as BaseActivity
            // With extra security on, the activity asks either for biometrics, which creates the
            // card directly, or for an authentication activity, whose result returns to
            // onActivityResult.
            activity.handleAppLock(
                biometricAction = {
                    viewModel.createDigitalDrivingLicense()
                },
                startActivityForResultAction = { intent, _ ->
                    startActivityForResult(intent, INTENT_AUTHENTICATE_DIGITAL_ID)
                }
            )
        } else {
            // Without extra security, the user is sent to the app-lock screen, and its result is
            // picked up by getNavigationResult in onViewCreated.
            findNavController().navigate(R.id.next_app_lock)
        }
    }
}
