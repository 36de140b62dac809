/*
 * Shows the missing documents that can be replaced as a selectable list and moves on to branch
 * selection or to an alert screen. A Kodein module builds the renderer, the step container, a
 * token-refreshing missing-documents use case and the view model. onViewCreated wires insets, the
 * toolbar, the renderer's success and error callbacks, and four LiveData observers tied to the
 * view lifecycle. Selections go to the view model by index, and its LiveData emissions drive the
 * button state, the list, and navigation.
 */
package com.zalvotor.android.individual.my_services.documents_replacement.choose

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvotor.android.data.model.DocumentAlertType
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.MissingDocumentSummary
import com.zalvotor.android.data.model.MissingDocumentType
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.more_information.MoreInformation
import com.zalvotor.android.individual.common.more_information.MoreInformationFragmentArgs
import com.zalvotor.android.individual.common.more_information.TextLookUpCodes
import com.zalvotor.android.individual.gov.service.CurrentStepContainer
import com.zalvotor.android.individual.my_services.missing_documents.alert.MissingDocumentsAlertFragmentArgs
import com.zalvotor.android.individual.my_services.missing_documents.usecases.GetMissingDocuments
import com.zalvotor.android.individual.my_services.missing_documents.usecases.GetMissingDocuments.GetMissingDocumentsInput
import com.zenrenex.common.extensions.newSystemWindowInsets
import com.zenrenex.common.extensions.nonNullActivity
import com.zenrenex.common.extensions.onWindowInsets
import com.zenrenex.common.extensions.setupFullScreenErrorMessageWithRetry
import com.zenrenex.common.gov.validation.info.InfoFactory
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.view.BackDropFragment
import com.zenrenex.common.view.adapter2.Item2.SelectableItem
import com.zenrenex.common.view.adapter2.ItemAdapter2
import com.zenrenex.common.view.renderer.StateRenderer
import kotlinx.android.synthetic.main.fragment_document_replacement_list.*
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

/**
 * Inherits content layout and Kodein module handling from BackDropFragment, supplying both through
 * the overrides below.
 */
class ChooseDocumentReplacementFragment : BackDropFragment() {
    /**
     * Built lazily on first access with the factory fetched from the fragment's Kodein container,
     * so the module must already be available.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>())
            .get(ChooseDocumentsReplacementViewModel::class.java)
    }
    private val currentStepContainer: CurrentStepContainer by instance()

    val renderer: StateRenderer<List<SelectableItem>> by instance()
    private val infoFactory: InfoFactory by instance()

    /**
     * Every binding uses provider, so each lookup builds a fresh object rather than sharing one.
     */
    override fun createModule() = Kodein.Module(name = "DocumentsReplacementListModule") {
        bind<StateRenderer<List<SelectableItem>>>() with provider {
            StateRenderer<List<SelectableItem>>(
                nonNullActivity,
                instance(),
                1,
                loadingViewId = R.id.fullLoadingView,
                loadingAnimation = R.drawable.individual_anim_loading_primary
            )
        }
        // Receives the fragment itself so the container can report steps and call back into this
        // screen.
        bind<CurrentStepContainer>() with provider {
            CurrentStepContainer(instance(), this@ChooseDocumentReplacementFragment)
        }

        // The missing documents use case is wrapped so that an expired token is refreshed first
        bind<AsyncUseCase<GetMissingDocumentsInput, List<MissingDocumentSummary>>>() with provider {
            RefreshTokenUseCase(
                useCase = GetMissingDocuments(
                    remote = instance()
                ),
                accountRemote = instance(),
                tokenExpiryTimer = instance(),
                tokenStore = instance()
            )
        }

        // Bound under the class's simple name as a tag, with all collaborators resolved from the
        // container.
        bind<ChooseDocumentsReplacementViewModel>(ChooseDocumentsReplacementViewModel::class.java.simpleName) with provider {
            ChooseDocumentsReplacementViewModel(
                missingDocumentBeneficiary = instance(),
                getUserDetailed = instance(),
                getMissingDocuments = instance(),
                errorHandler = instance(),
                appointmentsRepository = instance()
            )
        }
    }

    /**
     * Detaches observers from all four LiveData, passing the fragment as owner, before the base
     * class tears down the view.
     */
    override fun onDestroyView() {
        viewModel.getItemsLiveData().removeObservers(this)
        viewModel.isEnabledLiveData().removeObservers(this)
        viewModel.showAlertLiveData.removeObservers(this)
        viewModel.addDetailsLiveData.removeObservers(this)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Asks for a fresh inset pass so the listener below runs even if insets were already
        // dispatched.
        view.requestApplyInsets()
        // Pads the content above the bottom system inset and consumes that inset
        view.onWindowInsets { insets ->
            contentView.setPadding(
                0,
                0,
                0,
                insets.systemWindowInsetBottom
            )
            // Scrolls past the padding, e.g. a 48 px bottom inset with maxScrollAmount 200 gives
            // scrollY 248.
            contentView.scrollY =
                insets.systemWindowInsetBottom + contentView.maxScrollAmount

            // Returns the insets with bottom set to 0, so views further down do not pad for the
            // same inset again.
            newSystemWindowInsets(
                insets.systemWindowInsetLeft,
                insets.systemWindowInsetTop,
                insets.systemWindowInsetRight,
                0
            )
        }
        // Called after the inset listener is set; the toolbar setup below needs the inflated view.
        super.onViewCreated(view, savedInstanceState)
        // The container hands back a title string, which becomes the toolbar title.
        currentStepContainer.initialize(view) {
            setupToolbar(it)
        }
        viewModel.initialise()
        // Must run before doOnSuccess and doOnError use views the renderer looks up.
        renderer.initialiseViews(view)

        recyclerView.layoutManager = LinearLayoutManager(context)
        renderer
            .doOnSuccess {
                // A new adapter is created on every success, and tapping an item posts that item's
                // index to the view model.
                recyclerView.adapter =
                    ItemAdapter2(it, viewModel::postSelectedDocumentIndex)
            }
            .doOnError { title, subtitle, retryVisibilityPercentage ->
                handleError()
                // The retry action reloads only the missing documents, and the third callback
                // value is passed through as the error code.
                view.setupFullScreenErrorMessageWithRetry(
                    title = title.text(requireContext()),
                    message = subtitle.text(requireContext()),
                    code = retryVisibilityPercentage,
                    retry = { viewModel.getMissingDocuments() }
                )
            }
        viewModel.isEnabledLiveData().observe(viewLifecycleOwner, Observer {
            // The continue button stays disabled until the view model emits true, typically once a
            // document is selected.
            chooseBranchButton.isEnabled = it
        })

        viewModel.getItemsLiveData().observe(
            viewLifecycleOwner,
            Observer { it.render(renderer) })
        viewModel.addDetailsLiveData.observe(
            viewLifecycleOwner,
            Observer {
                // Advances the step indicator before navigating so the next screen shows the
                // updated step.
                currentStepContainer.showNext()
                Navigation.findNavController(view).navigate(R.id.next_select_branch)
            }
        )
        // Alert emissions navigate to the alert screen, built by MissingDocumentAlertObserver
        // below.
        viewModel.showAlertLiveData.observe(viewLifecycleOwner, MissingDocumentAlertObserver(view))
        readMoreInformationTextView.setText(infoFactory.actionReadMore().text(requireContext()))
        readMoreInformationTextView.setOnClickListener {
            // Opens the shared more-information screen with the documents replacement service and
            // the TEXT lookup code.
            Navigation.findNavController(it).navigate(
                R.id.next_more_info,
                MoreInformationFragmentArgs(
                    MoreInformation(
                        title = getString(R.string.more_information),
                        lookupCode = TextLookUpCodes.TEXT,
                        individualService = IndividualService.DOCUMENTS_REPLACEMENT
                    )
                ).toBundle()
            )
        }

        chooseBranchButton.setOnClickListener {
            // Hands the decision to the view model; any navigation follows from the LiveData
            // observed above.
            viewModel.goNext()
        }
    }

    /**
     * Installs the toolbar as the activity's action bar, with up navigation shown as a close icon.
     */
    fun setupToolbar(title: String) {
        nonNullActivity.setSupportActionBar(toolbar)
        nonNullActivity.supportActionBar?.title = title
        nonNullActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationIcon(R.drawable.ic_close_white)
    }

    override fun getContentLayout() = R.layout.fragment_document_replacement_list

    /**
     * Holds the view only to find its NavController; each emitted type opens the alert as a
     * REPLACEMENT, with the type's title as the document name.
     */
    class MissingDocumentAlertObserver(private val view: View) : Observer<MissingDocumentType> {
        override fun onChanged(type: MissingDocumentType) {
            Navigation.findNavController(view).navigate(
                R.id.next_alert,
                MissingDocumentsAlertFragmentArgs(
                    documentAlertType = DocumentAlertType.REPLACEMENT,
                    missingDocumentType = type,
                    documentName = type.title
                ).toBundle()
            )
        }
    }
}
