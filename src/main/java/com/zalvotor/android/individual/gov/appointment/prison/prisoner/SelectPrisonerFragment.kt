/*
 * Lets the user pick a prisoner while booking a prison appointment, then moves on to the next
 * booking step. The Kodein module provides the list renderer, the step container, the view model
 * and a prisoner-loading use case; the view model itself is fetched through the injected factory.
 * onViewCreated sets up insets, the list and the toolbar, and registers the renderer callbacks
 * before observing the view model. List states go to the renderer, and a flag turns the next-step
 * button on or off. Each next event stores the chosen prisoner id in the appointments repository
 * bucket and navigates forward.
 */
package com.zalvotor.android.individual.gov.appointment.prison.prisoner

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvotor.android.data.model.PrisonerSummary
import com.zalvotor.android.data.repository.appointment.AppointmentsRepository
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.appointment.prison.usecase.GetPrisoners
import com.zalvotor.android.individual.gov.service.CurrentStepContainer
import com.zenrenex.common.decoration.DividerItemDecoration
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.extensions.newSystemWindowInsets
import com.zenrenex.common.extensions.onWindowInsets
import com.zenrenex.common.extensions.setupFullScreenErrorMessageWithRetry
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.view.BackDropFragment
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.ItemAdapter2
import com.zenrenex.common.view.renderer.StateRenderer
import com.zenrenex.common.view.renderer.ViewState
import kotlinx.android.synthetic.main.fragment_select_prisoner.*
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class SelectPrisonerFragment : BackDropFragment() {

    /**
     * Every binding uses a provider, so each lookup builds a fresh instance rather than sharing
     * one.
     */
    override fun createModule() = Kodein.Module("SelectPrisonerModule") {

        bind<StateRenderer<List<Item2.SelectableInformationWithDetails>>>() with provider {
            StateRenderer(
                getNonNullActivity(),
                instance(),
                whichAnimation = 1,
                loadingViewId = R.id.fullLoadingView,
                loadingAnimation = R.drawable.individual_anim_loading_primary
            )
        }

        bind<CurrentStepContainer>() with provider {
            CurrentStepContainer(instance(), this@SelectPrisonerFragment)
        }

        // The view model is bound under a tag equal to its class's simple name rather than by type
        // alone.
        bind(tag = SelectPrisonerViewModel::class.java.simpleName) from provider {
            SelectPrisonerViewModel(instance(), instance(), instance())
        }

        bind<AsyncUseCase<Unit, List<PrisonerSummary>>>() with provider {
            // GetPrisoners is wrapped in RefreshTokenUseCase, with three more injected
            // dependencies, and exposed as the use case that yields the prisoner list.
            RefreshTokenUseCase(GetPrisoners(instance()), instance(), instance(), instance())
        }
    }

    /**
     * The view model is resolved lazily on first use and scoped to this fragment, so it survives
     * configuration changes.
     */
    private val viewModel: SelectPrisonerViewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>())
            .get(SelectPrisonerViewModel::class.java)
    }

    private val currentStepContainer by instance<CurrentStepContainer>()

    private val appointmentsRepository by instance<AppointmentsRepository>()

    val renderer by instance<StateRenderer<List<Item2.SelectableInformationWithDetails>>>()

    override fun onDestroyView() {
        viewModel.liveData.removeObservers(this)
        viewModel.isEnabledLiveData.removeObservers(this)
        viewModel.selectedIndexLiveData.removeObservers(this)
        super.onDestroyView()
    }

    override fun getContentLayout(): Int {
        return R.layout.fragment_select_prisoner
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requestApplyInsets()
        // The bottom system inset becomes content padding, and the scroll offset is pushed past
        // it; for a 48px inset, the bottom padding is 48 and scrollY is 48 plus maxScrollAmount.
        // The insets returned downstream have their bottom set to 0, so child views do not apply
        // it a second time.
        view.onWindowInsets { inset ->
            contentView.apply {
                setPadding(0, 0, 0, inset.systemWindowInsetBottom)
                scrollY = inset.systemWindowInsetBottom + maxScrollAmount
            }
            newSystemWindowInsets(
                inset.systemWindowInsetLeft,
                inset.systemWindowInsetTop,
                inset.systemWindowInsetRight,
                0
            )
        }
        super.onViewCreated(view, savedInstanceState)
        recyclerView.apply {
            layoutManager = LinearLayoutManager(this@SelectPrisonerFragment.context)
            addItemDecoration(DividerItemDecoration(context))
        }
        // setupToolbar is passed as a function reference so the step container can supply the
        // toolbar title.
        currentStepContainer.initialize(view, ::setupToolbar)
        renderer.initialiseViews(view)
        // Initialisation runs before the renderer callbacks and observers below are registered.
        viewModel.initialise()

        renderer
            .doOnSuccess { items ->
                if (recyclerView.adapter == null) {
                    recyclerView.adapter = ItemAdapter2(items) { position ->
                        viewModel.onPrisonerSelected(position)
                    }
                } else {
                    (recyclerView.adapter as ItemAdapter2).updateAll(items)
                }
            }
            .doOnEmpty {
                // An empty result reuses the error layout, swapping in the error icon, blanking
                // the title and showing the empty-prisoners message.
                view.findViewById<View>(R.id.contentErrorView)
                    .findViewById<ImageView>(R.id.noContentImageView)?.setImageResource(R.drawable.ic_error)
                view.findViewById<TextView>(R.id.noContentTitleTextView)?.text = ""
                view.findViewById<TextView>(R.id.noContentMessageTextView)?.text = getString(R.string.empty_prisoners_list)
                handleError()
            }
            .doOnError { errorTitle, errorMessage, field ->
                handleError()
                // The retry action reloads the list through getPrisoners.
                setupFullScreenErrorMessageWithRetry(
                    view,
                    errorTitle.text(requireContext()),
                    errorMessage.text(requireContext()),
                    field
                ) { viewModel.getPrisoners() }
            }

        viewModel.isEnabledLiveData.observe(viewLifecycleOwner, Observer { enabled ->
            selectDateAndTimeButton.isEnabled = enabled
        })

        viewModel.liveData.observe(
            viewLifecycleOwner, Observer<ViewState<List<Item2.SelectableInformationWithDetails>>> { state ->
                state.render(renderer)
            })

        viewModel.nextLiveData.observe(
            viewLifecycleOwner, Observer {
                // If prisonAppointmentData is null, the id is dropped, but the step still advances
                // and navigation still happens.
                appointmentsRepository.appointmentBucket.prisonAppointmentData?.prisonerId = it
                currentStepContainer.showNext()
                Navigation.findNavController(view).navigate(R.id.next)
            })

        selectDateAndTimeButton.setOnClickListener {
            viewModel.goNext()
        }
    }

    /**
     * Installs the fragment's toolbar as the activity's action bar with the given title. The up
     * navigation icon is replaced with a white close icon.
     */
    fun setupToolbar(title: String) {
        getNonNullActivity().setSupportActionBar(toolbar)
        getNonNullActivity().supportActionBar?.title = title
        getNonNullActivity().supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationIcon(R.drawable.ic_close_white)
    }
}
