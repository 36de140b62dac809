/*
 * Shows the appointment step where the user picks services and, when it applies, enters a
 * transactions count, with a button to go on to branch selection. The Kodein module builds the
 * service loader wrapped in token refresh, the list renderer, the view model (given this
 * fragment's sector) and the step container. onViewCreated sends item taps, text edits and button
 * clicks to the view model. The view model's LiveData streams then drive the list, the button
 * state, the hints, the error, the title and navigation. The sector and the anonymous flag pick
 * the hint text and which more-information content opens.
 */
package com.zalvotor.android.individual.gov.appointment.create.service

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvotor.android.data.model.AppointmentService
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.repository.appointment.Sector
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.applyInsets
import com.zalvotor.android.individual.common.more_information.MoreInformation
import com.zalvotor.android.individual.common.more_information.MoreInformationFragmentArgs
import com.zalvotor.android.individual.common.more_information.TextLookUpCodes
import com.zalvotor.android.individual.gov.appointment.create.service.usecase.GetAppointmentServices
import com.zalvotor.android.individual.gov.service.CurrentStepContainer
import com.zalvotor.android.individual.setupToolbar
import com.zenrenex.common.extensions.afterTextChange
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.extensions.hideKeyboard
import com.zenrenex.common.extensions.setEditTextMaxLength
import com.zenrenex.common.extensions.setupFullScreenErrorMessage
import com.zenrenex.common.extensions.toggleError
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.view.BackDropFragment
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.ItemAdapter2
import com.zenrenex.common.view.renderer.StateRenderer
import com.zenrenex.data.arabicNumberToLatin
import kotlinx.android.synthetic.main.layout_appointment_select_services.*
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class SelectServicesFragment : BackDropFragment() {
    override fun getContentLayout(): Int = R.layout.layout_appointment_select_services

    /**
     * Every binding uses provider, so each lookup builds a new instance; the view model is kept
     * alive separately through ViewModelProviders below.
     */
    override fun createModule(): Kodein.Module =
        Kodein.Module("SelectServicesModules") {
            // The service loader is wrapped in RefreshTokenUseCase, whose three extra dependencies
            // come from the enclosing container.
            bind<AsyncUseCase<Unit, List<AppointmentService>>>() with provider {
                RefreshTokenUseCase(
                    GetAppointmentServices(instance()),
                    instance(),
                    instance(),
                    instance()
                )
            }
            bind<StateRenderer<List<Item2>>>() with provider {
                // The renderer is built against the host activity and shows the full-screen
                // loading view with the primary loading animation.
                StateRenderer<List<Item2>>(
                    getNonNullActivity(),
                    instance(), 1, loadingViewId = R.id.fullLoadingView,
                    loadingAnimation = R.drawable.individual_anim_loading_primary
                )
            }
            // Tagged with the class simple name, and given the sector injected into this fragment,
            // so that binding must resolve when this provider runs.
            bind<SelectServicesViewModel>(SelectServicesViewModel::class.java.simpleName) with provider {
                SelectServicesViewModel(
                    instance(),
                    instance(),
                    sector,
                    instance(),
                    instance(),
                    instance()
                )
            }
            bind<CurrentStepContainer>() with provider {
                // The step container gets this fragment as its owner alongside an injected
                // dependency.
                CurrentStepContainer(
                    instance(),
                    this@SelectServicesFragment
                )
            }
        }

    /**
     * Both values come from the surrounding container; sector picks hint texts and the
     * more-information service, isAnonymous picks the lookup code.
     */
    private val sector: Sector by instance()
    private val isAnonymous: Boolean by instance()
    val renderer: StateRenderer<List<Item2>> by instance()

    /**
     * Created on first access in onViewCreated; ViewModelProviders returns the same instance for
     * this fragment across view recreation.
     */
    private val viewModel: SelectServicesViewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>()).get(
            SelectServicesViewModel::class.java
        )
    }
    private val currentStepContainer: CurrentStepContainer by instance()

    @SuppressLint("StringFormatMatches")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Insets are applied to the content view before the base class sets up its own views.
        applyInsets(contentView)
        super.onViewCreated(view, savedInstanceState)
        // The renderer must know its views before any state is rendered; the services observer
        // that feeds it is attached further down.
        renderer.initialiseViews(view)
        renderer.doOnSuccess {
            // The adapter is created only on the first success and then reused through updateAll,
            // so its tap callback to onServiceSelected stays in place.
            if (recyclerView.adapter == null) {
                recyclerView.adapter = ItemAdapter2(it) { viewModel.onServiceSelected(it) }
            } else {
                (recyclerView.adapter as ItemAdapter2).updateAll(it)
            }
        }.doOnError { title, message, code ->

            handleError()
            // The trailing lambda is empty, so the full-screen error screen gets a callback that
            // does nothing.
            setupFullScreenErrorMessage(view, title.text(requireContext()), message.text(requireContext()), code) { }
        }
        transactionsEditText.afterTextChange {
            // Text that is not a whole number becomes null, e.g. "" gives null and "12" gives 12;
            // the view model decides what null means.
            viewModel.setTransactionsCount(it.toIntOrNull())
        }
        // The toolbar title is delivered by the step container's callback.
        currentStepContainer.initialize(view) {
            setupToolbar(title = it, toolbar = toolbar)
        }

        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        // The view model is initialized before any observer is attached and before loadServices
        // starts the request.
        viewModel.initialize()
        viewModel.goNextLiveData.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            // Each go-next event advances the step indicator, closes the keyboard and moves to
            // branch selection.
            currentStepContainer.showNext()
            transactionsEditText.hideKeyboard()
            view.findNavController().navigate(R.id.next_select_branch)
        })
        viewModel.loadServices()
        viewModel.showServicesLiveData.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            it.render(renderer)
        })

        viewModel.canGoNextLiveData.observe(
            viewLifecycleOwner,
            androidx.lifecycle.Observer { selectBranchButton.isEnabled = it })

        viewModel.transactionCountLiveData.observe(
            viewLifecycleOwner,
            androidx.lifecycle.Observer { count ->
                transactionsEditText.setText(count.toString())
            })

        viewModel.showsTransactionInputLiveData.observe(
            viewLifecycleOwner,
            androidx.lifecycle.Observer { showTransactionInput ->
                val visibility = if (showTransactionInput) View.VISIBLE else View.GONE
                // The separator, section, input and hint are shown or hidden together; GONE also
                // frees their layout space.
                listOf(
                    separator2,
                    transactionsSectionLayout,
                    transactionsTextInputLayout,
                    transactionsHintTextView
                ).forEach { view ->
                    view.visibility = visibility
                }
            })

        viewModel.serviceAndTransactionLimitLiveData.observe(
            viewLifecycleOwner,
            androidx.lifecycle.Observer { (servicesLimit, transactionsCount) ->
                run {
                    // The Shaheed-on-duty sector uses a fixed hint that does not mention the
                    // limit.
                    if (sector == Sector.SHAHEED_ON_DUTY) {
                        serviceHintTextView.text =
                            getString(R.string.shaheed_on_duty_appointment_services_hint)
                    } else if (sector == Sector.CIVIL_AFFAIRS) {
                        // The plural form is chosen by servicesLimit, e.g. 3 picks the form for
                        // three services and inserts 3; Arabic digits in the result are turned
                        // into Latin ones.
                        serviceHintTextView.text = getString(
                            R.string.civil_affairs_appointment_services_hint,
                            resources.getQuantityString(
                                R.plurals.plural_services,
                                servicesLimit,
                                servicesLimit
                            )
                        ).arabicNumberToLatin()
                    } else {
                        serviceHintTextView.text = getString(
                            R.string.appointment_services_hint,
                            resources.getQuantityString(
                                R.plurals.plural_services,
                                servicesLimit,
                                servicesLimit
                            )
                        ).arabicNumberToLatin()
                    }

                    // The subtitle is formatted with the allowed transactions count.
                    transactionsHintTextView.text =
                        getString(R.string.transactions_subtitle, transactionsCount)

                    // The max length is the digit count of the limit, e.g. 25 allows two
                    // characters, so 99 can still be typed.
                    transactionsEditText.setEditTextMaxLength(transactionsCount.toString().length)
                }
            })

        viewModel.transactionErrorLiveData.observe(viewLifecycleOwner, Observer {
            // The error text is resolved with the context; null is passed when there is no error.
            transactionsTextInputLayout.toggleError(it?.text(requireContext()))
        })

        viewModel.titleLiveData.observe(viewLifecycleOwner, Observer {
            // The value is a string resource id, resolved here.
            titleTextView.text = getString(it)
        })

        selectBranchButton.setOnClickListener {
            // Navigation does not happen here; it waits for goNextLiveData to emit.
            viewModel.goNext()
        }

        hintImageView.setOnClickListener {
            run {
                // Anonymous users get a sector specific text, signed-in users the generic one
                val textLookUpCode = if (isAnonymous) {
                    // Anonymous users on the passport sector get the passport text; anonymous
                    // users on every other sector get the civil affairs text.
                    if (sector == Sector.PASSPORT) TextLookUpCodes.APPOINTMENTS_PASSPORT_ANONYMOUS_TEXT else TextLookUpCodes.APPOINTMENTS_CIVIL_AFFAIRS_ANONYMOUS_TEXT
                } else {
                    TextLookUpCodes.TEXT
                }

                val moreInfo = MoreInformation(
                    getString(R.string.more_information),
                    textLookUpCode,
                    when (sector) {
                        Sector.PASSPORT -> IndividualService.APPOINTMENTS_PASSPORT
                        Sector.CIVIL_AFFAIRS -> IndividualService.APPOINTMENTS_CIVIL_AFFAIRS
                        Sector.PRISON_VISIT -> IndividualService.APPOINTMENTS_PRISON
                        Sector.SHAHEED_ON_DUTY -> IndividualService.APPOINTMENTS_SHAHEED_ON_DUTY
                        Sector.MUROOR -> IndividualService.APPOINTMENTS_MUROOR
                        Sector.ISTIQDAM -> IndividualService.APPOINTMENTS_ISTIQDAM
                    },
                    if (textLookUpCode == TextLookUpCodes.TEXT) getString(R.string.transactions_count_more_info) else ""
                )
                // The information is packed through the generated arguments class and opened with
                // the more-info action.
                val bundle = MoreInformationFragmentArgs(moreInfo).toBundle()
                requireView().findNavController()
                    .navigate(R.id.next_more_info, bundle)
            }
        }
    }

    /**
     * Only delegates to the superclass; the view model outlives the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
