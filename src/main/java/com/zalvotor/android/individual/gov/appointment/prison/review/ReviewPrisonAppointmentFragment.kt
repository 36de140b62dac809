/*
 * Shows a review list for a prison appointment and, when the review button is tapped, asks the
 * view model to create the appointment, rendering its loading, success and error states. A Kodein
 * module built by this fragment supplies the view model, a creation use case wrapped in session
 * and token refreshing, two state renderers and the step container. onViewCreated configures the
 * recycler view, wires the transaction renderer to navigate on success or show a retryable
 * full-screen error, and observes two LiveData streams: one replaces the list adapter, the other
 * feeds each transaction state to the renderer.
 */
package com.zalvotor.android.individual.gov.appointment.prison.review

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.PrisonAppointmentTransaction
import com.zalvotor.android.data.repository.appointment.AppointmentsRepository
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.applyInsets
import com.zalvotor.android.individual.gov.appointment.decoration.TransactionItemDecoration
import com.zalvotor.android.individual.gov.appointment.prison.success.PrisonAppointmentSuccessFragmentArgs
import com.zalvotor.android.individual.gov.appointment.prison.usecase.CreatePrisonAppointment
import com.zalvotor.android.individual.gov.service.CurrentStepContainer
import com.zalvotor.android.individual.gov.usecase.refreshServiceSessionWith
import com.zalvotor.android.individual.setupToolbar
import com.zenrenex.common.decoration.SectionItemDecoration
import com.zenrenex.common.extensions.getNonNullActivity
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

class ReviewPrisonAppointmentFragment : BackDropFragment() {

    override fun getContentLayout(): Int =
        R.layout.fragment_review_prison_appointment

    /**
     * Resolved on first access through the factory bound in Kodein; ViewModelProviders scopes the
     * instance to this fragment, so the same view model is returned across view recreations.
     */
    private val viewModel: ReviewPrisonAppointmentViewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>())
            .get(ReviewPrisonAppointmentViewModel::class.java)
    }

    private val currentStepContainer by instance<CurrentStepContainer>()

    private val renderer by instance<StateRenderer<PrisonAppointmentTransaction>>()

    override fun createModule(): Kodein.Module {
        return Kodein.Module(name = "ReviewAppointmentModule") {
            // Bound under a tag equal to the class's simple name, with all six constructor
            // arguments resolved from Kodein by type.
            bind<ReviewPrisonAppointmentViewModel>(tag = ReviewPrisonAppointmentViewModel::class.java.simpleName) with provider {
                ReviewPrisonAppointmentViewModel(
                    instance(),
                    instance(),
                    instance(),
                    instance(),
                    instance(),
                    instance()
                )
            }

            // Appointment creation wrapped with service-session and token refreshing
            bind<AsyncUseCase<Unit, PrisonAppointmentTransaction>>() with provider {
                // instanceOrNull keeps this binding usable when no service list is bound; in that
                // case the session refresh falls back to a single-element list holding
                // APPOINTMENTS_CIVIL_AFFAIRS.
                val services = instanceOrNull<List<IndividualService>>()
                val repository = instance<AppointmentsRepository>()
                val refreshedAsyncUseCase = refreshServiceSessionWith(
                    useCase = CreatePrisonAppointment(repository),
                    services = services ?: listOf(IndividualService.APPOINTMENTS_CIVIL_AFFAIRS)
                )
                // The token-refresh layer is the outermost wrapper, so it surrounds the
                // session-refreshed creation call rather than the other way round.
                RefreshTokenUseCase(
                    refreshedAsyncUseCase,
                    instance(),
                    instance(),
                    instance()
                )
            }

            // List renderer that uses the full-screen loading view with the information-loading
            // message.
            bind<StateRenderer<List<Item2>>>() with provider {
                StateRenderer<List<Item2>>(
                    getNonNullActivity(),
                    instance(),
                    1,
                    loadingViewId = R.id.fullLoadingView,
                    loadingMessage = R.string.loading_information,
                    loadingAnimation = R.drawable.individual_anim_loading_primary
                )
            }

            // The transaction renderer injected by this fragment uses the smaller loadingView and
            // the creating-appointment message, so appointment creation shows its own loading
            // state.
            bind<StateRenderer<PrisonAppointmentTransaction>>() with provider {
                StateRenderer<PrisonAppointmentTransaction>(
                    getNonNullActivity(),
                    instance(),
                    1,
                    false,
                    R.id.loadingView,
                    loadingMessage = R.string.creating_appointment,
                    loadingAnimation = R.drawable.individual_anim_loading_primary
                )
            }

            // Receives this fragment as its second argument, tying the step container to this
            // screen.
            bind<CurrentStepContainer>() with provider {
                CurrentStepContainer(
                    instance(),
                    this@ReviewPrisonAppointmentFragment
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        applyInsets(contentView)
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).run {
            layoutManager =
                LinearLayoutManager(requireContext())
            addItemDecoration(
                SectionItemDecoration(
                    requireContext(),
                    1
                )
            )
            addItemDecoration(
                TransactionItemDecoration(
                    requireContext()
                )
            )
        }
        // The renderer is bound to the view before its callbacks are set and before the observer
        // below can deliver any transaction state.
        renderer.initialiseViews(view)
        // On success the created transaction is passed to the success destination as a navigation
        // argument bundle.
        renderer.doOnSuccess { transaction ->
            Navigation.findNavController(view)
                .navigate(
                    R.id.next_success,
                    PrisonAppointmentSuccessFragmentArgs(transaction = transaction).toBundle()
                )
        }.doOnError { title, subtitle, drawable ->
            view.setupFullScreenErrorMessage(
                title = title.text(requireContext()),
                message = subtitle.text(requireContext()),
                code = drawable
            ) {
                // The retry action on the error screen repeats the same creation call as the
                // review button.
                viewModel.createAppointment()
            }
            // Runs after the full-screen error message has been set up.
            handleError()
        }
        currentStepContainer.initialize(view) { currentStep ->
            setupToolbar(currentStep, toolbar)
        }

        // Each list emission replaces the adapter with a new ItemAdapter2 instead of updating the
        // existing items.
        viewModel.liveData.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<RecyclerView>(R.id.recyclerView)
                .adapter =
                ItemAdapter2(it)
        })

        // Each emitted transaction state renders itself through the renderer; observing with
        // viewLifecycleOwner stops delivery when the view is destroyed.
        viewModel.transactionLiveData.observe(viewLifecycleOwner, Observer {
            it.render(renderer)
        })
        requireView().findViewById<Button>(R.id.reviewInformationButton)
            .setOnClickListener {
                // Starts appointment creation; its results arrive through transactionLiveData and
                // are shown by the renderer.
                viewModel.createAppointment()
            }
    }

    /**
     * Only delegates to the base class; the observers above are removed through viewLifecycleOwner
     * rather than here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
