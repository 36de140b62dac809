/*
 * Lets the user pick authorization services from a fixed list and choose an end date, then moves
 * on to the review step. createModule binds the step container and a view model built from four
 * service entries, the authorized person details from the navigation arguments and an injected
 * date formatter. onViewCreated initialises the container and view model first, then observes the
 * view model's streams: list data fills the adapter and end date field, a flag enables the review
 * button, a time value opens the date picker, and a result triggers navigation. User actions go
 * back to the view model (item clicks, picked date, button press), and the screen changes only
 * when the view model emits.
 */
package com.zalvotor.android.individual.my_services.authorization.for_service.service

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.zalvotor.android.data.model.AuthorizationService
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.CurrentStepContainer
import com.zalvotor.android.individual.my_services.authorization.for_service.review.ReviewServiceAuthorizationFragmentArgs
import com.zalvotor.android.individual.navArgs
import com.google.android.material.textfield.TextInputEditText
import com.zenrenex.common.extensions.nonNullActivity
import com.zenrenex.common.extensions.showGregorianDatePickerFor
import com.zenrenex.common.view.BackDropFragment
import com.zenrenex.common.view.adapter2.ItemAdapter2
import com.zenrenex.data.AppPreferences
import java.util.Date
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class ChooseAuthorizedServicesFragment : BackDropFragment() {

    override fun getContentLayout(): Int = R.layout.layout_choose_authorized_services

    /**
     * Lazy, so the factory is fetched from Kodein only on first access, which here is
     * viewModel.initialise() in onViewCreated.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>())
            .get(ChooseAuthorizedServiceViewModel::class.java)
    }

    private val currentStepContainer: CurrentStepContainer by instance()
    val appPreferences: AppPreferences by instance()

    override fun createModule(): Kodein.Module {
        return Kodein.Module("ChooseAuthorizedServiceModule") {
            // A provider builds a new container on every retrieval, with this fragment as its
            // second argument.
            bind<CurrentStepContainer>() with provider {
                CurrentStepContainer(
                    instance(),
                    this@ChooseAuthorizedServicesFragment
                )
            }

            // Bound under a tag equal to the class's simple name rather than untagged.
            bind<ChooseAuthorizedServiceViewModel>(
                ChooseAuthorizedServiceViewModel::class.java.simpleName
            ) with provider {
                // The four services keep this fixed order, and their labels come from getString,
                // so the provider needs the fragment attached to a context when it runs.
                ChooseAuthorizedServiceViewModel(
                    services = listOf(
                        AuthorizationService(
                            AuthorizationService.Type.VISA,
                            getString(R.string.authorization_service_type_visa_services)
                        ),
                        AuthorizationService(
                            AuthorizationService.Type.ISSUE_IQAMA,
                            getString(R.string.authorization_service_type_issue_iqama)
                        ),
                        AuthorizationService(
                            AuthorizationService.Type.RENEW_IQAMA,
                            getString(R.string.authorization_service_type_renew_iqama)
                        ),
                        AuthorizationService(
                            AuthorizationService.Type.MUQEEM_PRINT,
                            getString(R.string.authorization_service_type_muqeem)
                        )
                    ),
                    authorizedPersonDetails = navArgs<ChooseAuthorizedServicesFragmentArgs>(arguments).value.authorizedPersonDetails,
                    dateFormatter = instance()
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requestApplyInsets()
        super.onViewCreated(view, savedInstanceState)
        // setupToolbar is handed over as a callback that takes the title string.
        currentStepContainer.initialize(view, ::setupToolbar)
        // Initialised before any observer is registered below.
        viewModel.initialise()

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())

        viewModel.liveData.observe(viewLifecycleOwner, Observer { data ->
            // Looked up again on every change so a recreated view is used
            val currentRecyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
            // The adapter and its click callback are created only once; later emissions pass the
            // new items to update on that same adapter instead of replacing it.
            if (currentRecyclerView.adapter == null) {
                currentRecyclerView.adapter = ItemAdapter2(items = data.items) { position ->
                    viewModel.onItemClicked(position)
                }
            } else (currentRecyclerView.adapter as ItemAdapter2).update(data.items)

            val endDateInput = requireView().findViewById<TextInputEditText>(R.id.endDateEditText)
            // The field text is set only here, from data.endDate; the picker callback below hands
            // the date to the view model and does not touch the field.
            endDateInput.setText(data.endDate)
        })

        viewModel.canProceedLiveData.observe(viewLifecycleOwner, Observer { canProcess ->
            val reviewDetailsButton = requireView().findViewById<Button>(R.id.reviewDetailsButton)
            // The review button stays enabled exactly as long as the last emitted flag is true.
            reviewDetailsButton.isEnabled = canProcess
        })

        viewModel.currentTimeLiveData.observe(viewLifecycleOwner, Observer { timeObject ->
            val endDateEditText = requireView().findViewById<TextInputEditText>(R.id.endDateEditText)
            // Each emission opens a picker starting at the emitted time; minDate is the moment of
            // opening, so earlier days cannot be picked.
            endDateEditText.showGregorianDatePickerFor(
                view = view,
                fragmentManager = fragmentManager,
                time = timeObject,
                locale = appPreferences.getLocale(),
                minDate = Date()
            ) { year, month, day ->
                viewModel.setEndDate(year, month, day)
            }
        })

        viewModel.goNextLiveData.observe(viewLifecycleOwner, Observer {
            // The step indicator advances before navigating, and the emitted value becomes the
            // review screen's arguments.
            currentStepContainer.showNext()
            val navController = Navigation.findNavController(view)
            navController.navigate(
                R.id.next,
                ReviewServiceAuthorizationFragmentArgs(it).toBundle()
            )
        })

        // Registered through AppDynamics' InstrumentationCallbacks; the click only asks the view
        // model, and navigation waits for goNextLiveData.
        InstrumentationCallbacks.setOnClickListenerCalled(
            requireView().findViewById<Button>(R.id.reviewDetailsButton),
            View.OnClickListener {
                viewModel.goNext()
            }
        )
    }

    fun setupToolbar(title: String) {
        nonNullActivity.setSupportActionBar(toolbar)
        nonNullActivity.supportActionBar?.title = title
        nonNullActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Set after enabling home-as-up so the close icon replaces the default up arrow.
        toolbar.setNavigationIcon(R.drawable.ic_close_white)
    }
}
