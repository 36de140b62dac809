/*
 * Shows the review step of reporting a missing document: a list of review items, an optional
 * additional-information block and a terms footer whose button submits the report. In
 * onViewCreated the fragment configures its views, starts the view model and then observes three
 * LiveData streams. The review content is drawn by one renderer. The submission result goes to a
 * second renderer, which on success rewinds the back stack and opens the reported screen. Both
 * read-more links open the shared more-information screen with different lookup codes. The
 * observers use the fragment as owner, so onDestroyView removes them.
 */
package com.zalvotor.android.individual.my_services.missing_documents.review

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvotor.android.data.model.EmptyTransaction
import com.zalvotor.android.data.model.EmptyTransactionType
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.more_information.MoreInformation
import com.zalvotor.android.individual.common.more_information.MoreInformationFragmentArgs
import com.zalvotor.android.individual.common.more_information.TextLookUpCodes
import com.zalvotor.android.individual.gov.service.CurrentStepContainer
import com.zalvotor.android.individual.gov.service.createReviewMissingDocumentModule
import com.zalvotor.android.individual.my_services.missing_documents.success.MissingDocumentReportedFragmentArgs
import com.zenrenex.common.decoration.SectionItemDecoration
import com.zenrenex.common.error.showFloatingError
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.extensions.setReadMoreClickListener
import com.zenrenex.common.extensions.setupFullScreenErrorMessage
import com.zenrenex.common.extensions.setupFullScreenErrorMessageWithRetry
import com.zenrenex.common.view.BackDropFragment
import com.zenrenex.common.view.adapter2.ItemAdapter2
import com.zenrenex.common.view.renderer.StateRenderer
import kotlinx.android.synthetic.main.fragment_review_missing_documents.*
import org.kodein.di.direct
import org.kodein.di.generic.instance

class ReviewMissingDocumentFragment : BackDropFragment() {

    override fun getContentLayout() = R.layout.fragment_review_missing_documents

    override fun createModule() = createReviewMissingDocumentModule()

    /**
     * Draws the loading, success and error states of the review content that liveData emits.
     */
    val renderer by instance<StateRenderer<ReviewMissingDocumentViewModel.ReviewMissingDocumentObject>>()

    /**
     * Draws the result of the submission that transactionLiveData emits, separately from the
     * review content.
     */
    private val rendererIqamaTransaction by instance<StateRenderer<MissingDocumentSuccessViewObject>>()

    private val currentStepContainer by instance<CurrentStepContainer>()

    /**
     * Built lazily so the Kodein factory is only resolved on first use, after the module from
     * createModule is available; the provider returns the same instance for the fragment's
     * lifetime.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>())
            .get(ReviewMissingDocumentViewModel::class.java)
    }

    private fun setupTermsAndConditions() {
        termsAndConditionsFooter.apply {
            setButtonClickListener(View.OnClickListener {
                // Starting the submission leads to a result on transactionLiveData, which
                // rendererIqamaTransaction handles.
                viewModel.reportMissingDocument()
            })

            findViewById<TextView>(R.id.termsAndConditionsTextView).apply {
                val fullText = getString(R.string.terms_and_conditions)

                // The click opens the more-information screen for the terms text, keyed by the TC
                // lookup code under the missing-documents service.
                setReadMoreClickListener(fullText) {
                    val title = getString(R.string.terms_and_conditions)
                    val fileName = TextLookUpCodes.TC
                    val serviceName = IndividualService.MISSING_DOCUMENTS
                    val extras = MoreInformationFragmentArgs(MoreInformation(title = title, lookupCode = fileName, individualService = serviceName)).toBundle()
                    Navigation.findNavController(it).navigate(R.id.next_more_info, extras)
                }
            }
        }
    }

    /**
     * Called from the CurrentStepContainer callback with the service name, so the title is only
     * set once that name is known.
     */
    fun setupToolbar(title: String) {
        getNonNullActivity().setSupportActionBar(toolbar)
        getNonNullActivity().supportActionBar?.title = title
        getNonNullActivity().supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationIcon(R.drawable.ic_close_white)
    }

    /**
     * The observers use the fragment rather than the view as their owner, so they outlive the
     * view; removing them here stops a recreated view from adding a second set of observers.
     */
    override fun onDestroyView() {
        viewModel.liveData.removeObservers(this)
        viewModel.transactionLiveData.removeObservers(this)
        viewModel.goToReadMoreLiveData.removeObservers(this)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requestApplyInsets()
        // The listener returns the insets unchanged, so this view applies none of them itself.
        view.setOnApplyWindowInsetsListener { _, insets -> insets }
        super.onViewCreated(view, savedInstanceState)

        recyclerView.apply {
            layoutManager = LinearLayoutManager(this@ReviewMissingDocumentFragment.context)
            addItemDecoration(SectionItemDecoration(context))
        }

        setupTermsAndConditions()

        currentStepContainer.initialize(view) { serviceName ->
            setupToolbar(serviceName)
        }

        // Called before the observers are attached; LiveData still delivers its latest value once
        // observation begins.
        viewModel.initialise()

        renderer.apply {
            initialiseViews(view)
            doOnSuccess {
                recyclerView.adapter = ItemAdapter2(it.items)
                // An empty additionalInfo string hides the block, and any other text shows it.
                if (it.additionalInfo.isNotEmpty()) {
                    additionalInformationContainerLayout.visibility = View.VISIBLE
                    additionalInformationTextView.setText(it.additionalInfo)
                } else {
                    additionalInformationContainerLayout.visibility = View.GONE
                }
            }
            // Retrying a content error calls reportMissingDocument, the same call as the footer
            // button.
            doOnError { title, message, errorCode ->
                setupFullScreenErrorMessageWithRetry(view, title.text(requireContext()), message.text(requireContext()), errorCode, { viewModel.reportMissingDocument() })
            }
        }

        rendererIqamaTransaction.apply {
            initialiseViews(view)
            doOnSuccess {
                // popBackStack with inclusive true removes the chooser and returns true only if it
                // was on the back stack.
                val isFromRequestedDocument = Navigation.findNavController(view).popBackStack(R.id.fragment_choose_document, true)

                if (!isFromRequestedDocument) {
                    // When the chooser was not on the stack, the add-details screen is removed
                    // instead, so back from the reported screen skips the finished flow.
                    Navigation.findNavController(view).popBackStack(R.id.fragment_missing_document_add_details, true)
                }

                // The summary and beneficiary come from the success object; the empty transaction
                // marks the result as a missing-document report.
                Navigation.findNavController(view).navigate(
                    R.id.fragment_missing_document_reported, MissingDocumentReportedFragmentArgs(
                        it.missingDocumentSummary,
                        EmptyTransaction(EmptyTransactionType.MISSING_DOCUMENT),
                        it.missingDocumentBeneficiary
                    ).toBundle()
                )
            }

            doOnError { title, message, errorCode ->
                // A 409 replaces the content with a full screen error; other codes show a floating error
                if (errorCode == 409) {
                    handleError()
                    // The 409 path hides the review content so that only the full-screen error is
                    // visible.
                    this@ReviewMissingDocumentFragment.contentView.visibility = View.GONE
                    this@ReviewMissingDocumentFragment.errorView.visibility = View.VISIBLE
                    setupFullScreenErrorMessage(view, title.text(requireContext()), message.text(requireContext()), errorCode) {}
                } else {
                    // Other codes keep the content visible and hide the error view so the user can
                    // try again.
                    this@ReviewMissingDocumentFragment.errorView.visibility = View.GONE
                    activity?.showFloatingError(title.text(requireContext()), message.text(requireContext()), errorCode)
                }
            }
        }

        viewModel.apply {
            liveData.observe(this@ReviewMissingDocumentFragment, Observer {
                it.render(renderer)
            })

            transactionLiveData.observe(this@ReviewMissingDocumentFragment, Observer {
                it.render(rendererIqamaTransaction)
            })

            // The emitted value becomes the description of the more-information screen, opened
            // under the TEXT lookup code.
            goToReadMoreLiveData.observe(this@ReviewMissingDocumentFragment, Observer {
                val title = getString(R.string.additional_information)
                val fileName = TextLookUpCodes.TEXT
                val serviceName = IndividualService.MISSING_DOCUMENTS

                val extras = MoreInformationFragmentArgs(MoreInformation(title = title, lookupCode = fileName, individualService = serviceName, description = it)).toBundle()
                Navigation.findNavController(requireView()).navigate(R.id.next_more_info, extras)
            })
        }

        // The tap only notifies the view model; navigation happens once the goToReadMoreLiveData
        // observer receives its value.
        additionalInformationLayout.setOnClickListener {
            viewModel.goToReadMore()
        }
    }
}
