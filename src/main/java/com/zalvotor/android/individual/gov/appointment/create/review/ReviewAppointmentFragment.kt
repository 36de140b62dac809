/*
 * Shows a review list of appointment data and, when the button is pressed, submits either a new
 * appointment or a document-replacement request through the view model. createModule registers in
 * Kodein the view model, the two request use cases, the renderers and the step container, and the
 * fields below resolve against those bindings. onViewCreated then sets up the list, connects each
 * request's live data to its own StateRenderer and attaches the button. A successful request
 * navigates to a result screen, and a failed one shows a full-screen error whose retry sends the
 * same request again.
 */
package com.zalvotor.android.individual.gov.appointment.create.review

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvotor.android.data.model.AppointmentTransaction
import com.zalvotor.android.data.model.DocumentReplacementTransaction
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.applyInsets
import com.zalvotor.android.individual.setupToolbar
import com.zalvotor.android.individual.gov.appointment.create.review.usecase.CreateAppointment
import com.zalvotor.android.individual.gov.appointment.create.review.usecase.DocumentReplacementInput
import com.zalvotor.android.individual.gov.appointment.create.review.usecase.RequestDocumentReplacement
import com.zalvotor.android.individual.gov.appointment.decoration.TransactionItemDecoration
import com.zalvotor.android.individual.gov.appointment.success.AppointmentSuccessFragment
import com.zalvotor.android.individual.gov.appointment.success.AppointmentSuccessFragmentArgs
import com.zalvotor.android.individual.gov.service.CurrentStepContainer
import com.zalvotor.android.individual.gov.usecase.refreshServiceSessionWith
import com.zalvotor.android.individual.my_services.documents_replacement.success.ReplacementRequestedFragmentArgs
import com.zenrenex.common.decoration.SectionItemDecoration
import com.zenrenex.common.extensions.nonNullActivity
import com.zenrenex.common.extensions.setupFullScreenErrorMessage
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.view.BackDropFragment
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.ItemAdapter2
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.instanceOrNull
import org.kodein.di.generic.provider

class ReviewAppointmentFragment : BackDropFragment() {

    /**
     * Built lazily on first access, so the Kodein factory is used only once the view exists;
     * ViewModelProviders.of(this) scopes the instance to this fragment, so it survives
     * configuration changes.
     */
    private val viewModel: ReviewAppointmentViewModel by lazy {
        ViewModelProviders.of(
            this,
            direct.instance<ViewModelProvider.Factory>()
        )[ReviewAppointmentViewModel::class.java]
    }

    /**
     * Resolved from the CurrentStepContainer binding below, which hands it this fragment.
     */
    private val currentStepContainer: CurrentStepContainer by instance()

    /**
     * Drives loading, success and error display for the create-appointment request; it must be set
     * up with initialiseViews before any state is rendered through it.
     */
    private val createAppointmentRenderer: StateRenderer<AppointmentTransaction> by instance()

    /**
     * Same role as the renderer above, for the document-replacement request.
     */
    private val replacementAppointmentRenderer: StateRenderer<DocumentReplacementTransaction> by instance()

    override fun createModule(): Kodein.Module {
        return Kodein.Module("ReviewAppointmentModule") {

            // Tagged with the class's simple name; all eight constructor arguments are resolved
            // from the Kodein graph when the provider runs.
            bind<ReviewAppointmentViewModel>(ReviewAppointmentViewModel::class.java.simpleName) with provider {
                ReviewAppointmentViewModel(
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

            bind<AsyncUseCase<Unit, AppointmentTransaction>>() with provider {
                // The service list binding is optional; when none is bound, only
                // APPOINTMENTS_CIVIL_AFFAIRS sessions are refreshed before creating the
                // appointment.
                val services = instanceOrNull<List<IndividualService>>()
                // Session-refreshing use case, wrapped so the token is refreshed as well
                val createAppointment: AsyncUseCase<Unit, AppointmentTransaction> = RefreshTokenUseCase(
                    refreshServiceSessionWith(
                        CreateAppointment(instance()),
                        services ?: listOf(IndividualService.APPOINTMENTS_CIVIL_AFFAIRS)
                    ),
                    instance(),
                    instance(),
                    instance()
                )
                // The lambda's last expression is the instance the provider returns, typed as the
                // plain AsyncUseCase interface.
                createAppointment
            }

            // Unlike the create binding, this one always refreshes both the civil-affairs and the
            // documents-replacement service sessions, with no injected override.
            bind<AsyncUseCase<DocumentReplacementInput, DocumentReplacementTransaction>>() with provider {
                val requestReplacement: AsyncUseCase<DocumentReplacementInput, DocumentReplacementTransaction> =
                    RefreshTokenUseCase(
                        refreshServiceSessionWith(
                            RequestDocumentReplacement(instance()),
                            listOf(
                                IndividualService.APPOINTMENTS_CIVIL_AFFAIRS,
                                IndividualService.DOCUMENTS_REPLACEMENT
                            )
                        ),
                        instance(),
                        instance(),
                        instance()
                    )
                requestReplacement
            }

            // List renderer shows its loading state in the full-screen loading view with the
            // loading-information message.
            bind<StateRenderer<List<Item2>>>() with provider {
                StateRenderer<List<Item2>>(
                    nonNullActivity,
                    instance(),
                    1,
                    loadingViewId = R.id.fullLoadingView,
                    loadingMessage = R.string.loading_information,
                    loadingAnimation = R.drawable.individual_anim_loading_primary
                )
            }

            // Shows progress in R.id.loadingView with the creating-appointment message rather than
            // the full-screen view used for the list.
            bind<StateRenderer<AppointmentTransaction>>() with provider {
                StateRenderer<AppointmentTransaction>(
                    nonNullActivity,
                    instance(),
                    1,
                    false,
                    R.id.loadingView,
                    loadingMessage = R.string.creating_appointment,
                    loadingAnimation = R.drawable.individual_anim_loading_primary
                )
            }

            // Reuses the creating-appointment loading message, so both requests look the same
            // while in flight.
            bind<StateRenderer<DocumentReplacementTransaction>>() with provider {
                StateRenderer<DocumentReplacementTransaction>(
                    nonNullActivity,
                    instance(),
                    1,
                    false,
                    R.id.loadingView,
                    loadingMessage = R.string.creating_appointment,
                    loadingAnimation = R.drawable.individual_anim_loading_primary
                )
            }

            bind<CurrentStepContainer>() with provider {
                CurrentStepContainer(instance(), this@ReviewAppointmentFragment)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        applyInsets(contentView)
        super.onViewCreated(view, savedInstanceState)
        // Layout manager and both decorations are set once here; only the adapter is swapped
        // later, when list data arrives.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.recyclerView)
            .addItemDecoration(SectionItemDecoration(requireContext(), 1))
        requireView().findViewById<RecyclerView>(R.id.recyclerView)
            .addItemDecoration(TransactionItemDecoration(requireContext()))
        // Both renderers are initialised before the observers below are registered, so a state
        // already held in live data can be drawn on the first callback.
        replacementAppointmentRenderer.initialiseViews(view)
        createAppointmentRenderer.initialiseViews(view)
        // On success, navigates along next_success, passing the transaction, a null second
        // argument and the ordinal of Direction.CREATE.
        createAppointmentRenderer.doOnSuccess { appointmentTransaction ->
            Navigation.findNavController(view)
                .navigate(
                    R.id.next_success, AppointmentSuccessFragmentArgs(
                        appointmentTransaction,
                        null,
                        AppointmentSuccessFragment.Direction.CREATE.ordinal
                    ).toBundle()
                )
        }.doOnError { errorTitle, errorMsg, errorImage ->
            setupFullScreenErrorMessage(
                view = view,
                title = errorTitle.text(requireContext()),
                message = errorMsg.text(requireContext()),
                code = errorImage
            ) {
                // Retry simply reissues the create request; its result comes back through the same
                // live data and renderer.
                viewModel.createAppointment()
            }
        }
        // First tries to pop the back stack up to and including chooseDocumentReplacementFragment;
        // popBackStack returns false when that destination is absent, and only then is
        // fragment_select_branch popped instead, before showing the requested screen.
        replacementAppointmentRenderer.doOnSuccess { replacementTransaction ->
            if (!Navigation.findNavController(view)
                    .popBackStack(R.id.chooseDocumentReplacementFragment, true)
            )
                Navigation.findNavController(view)
                    .popBackStack(R.id.fragment_select_branch, true)
            Navigation.findNavController(view)
                .navigate(
                    R.id.replacementRequestedFragment,
                    ReplacementRequestedFragmentArgs(replacementTransaction).toBundle()
                )
        }.doOnError { errorTitle, errorMsg, errorImage ->
            setupFullScreenErrorMessage(
                view = view,
                title = errorTitle.text(requireContext()),
                message = errorMsg.text(requireContext()),
                code = errorImage
            ) {
                // Retry reissues the replacement request rather than the create one.
                viewModel.createDocumentReplacementAppointment()
            }
        }
        // The step container gets this view and calls back with a value that is passed to
        // setupToolbar along with this fragment's toolbar.
        currentStepContainer.initialize(view) {
            setupToolbar(it, toolbar)
        }
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed; each emitted
        // list replaces the adapter with a new ItemAdapter2.
        viewModel.getLiveData().observe(viewLifecycleOwner, Observer<List<Item2>> {
            requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter =
                ItemAdapter2(it)
        })
        // Each transaction state renders itself through the create renderer, which shows loading,
        // navigates on success or shows the error screen.
        viewModel.getTransactionLiveData().observe(viewLifecycleOwner, Observer {
            it.render(createAppointmentRenderer)
        })
        viewModel.getReplacementTransactionLiveData().observe(viewLifecycleOwner, Observer {
            it.render(replacementAppointmentRenderer)
        })
        // The view model's flag picks the request, so one button serves both flows.
        requireView().findViewById<Button>(R.id.reviewInformationButton).setOnClickListener {
            if (viewModel.isDocumentReplacementAppointment()) {
                viewModel.createDocumentReplacementAppointment()
            } else {
                viewModel.createAppointment()
            }
        }
    }

    /**
     * Supplies the content layout that BackDropFragment inflates; it must contain recyclerView and
     * reviewInformationButton for the lookups above.
     */
    override fun getContentLayout(): Int =
        R.layout.layout_appointment_review
}
