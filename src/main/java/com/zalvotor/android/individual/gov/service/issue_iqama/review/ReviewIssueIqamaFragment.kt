/*
 * Shows a review screen for issuing an iqama or a final exit visa: it lists the review items and
 * submits the transaction from a terms footer. The fields are resolved from the Kodein module
 * returned by createModule, and the view model is built through an injected factory. onViewCreated
 * connects three renderers to three LiveData streams from the view model: the review items, the
 * iqama transaction result and the visa transaction result. A successful transaction navigates to
 * the matching issued screen. Errors show either a full-screen message or a floating one.
 */
package com.zalvotor.android.individual.gov.service.issue_iqama.review

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.more_information.MoreInformation
import com.zalvotor.android.individual.common.more_information.MoreInformationFragmentArgs
import com.zalvotor.android.individual.common.more_information.TextLookUpCodes
import com.zalvotor.android.individual.gov.service.CurrentStepContainer
import com.zalvotor.android.individual.gov.service.createReviewIssueIqamaModule
import com.zalvotor.android.individual.gov.service.issue_iqama.success.IqamaIssuedFragmentArgs
import com.zalvotor.android.individual.gov.service.visa.exit_re_entry.review.VisaIssuedViewObject
import com.zalvotor.android.individual.gov.service.visa.final_exit.non_iqama.ServiceResourceProvider
import com.zalvotor.android.individual.gov.service.visa.final_exit.success.FinalExitVisaIssuedFragmentArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zenrenex.common.analytics.AnalyticsLogger
import com.zenrenex.common.analytics.ServiceEvent
import com.zenrenex.common.decoration.SectionItemDecoration
import com.zenrenex.common.error.showFloatingError
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.extensions.newSystemWindowInsets
import com.zenrenex.common.extensions.onWindowInsets
import com.zenrenex.common.extensions.setReadMoreClickListener
import com.zenrenex.common.extensions.setupFullScreenErrorMessage
import com.zenrenex.common.extensions.setupFullScreenErrorMessageWithRetry
import com.zenrenex.common.gov.validation.info.InfoFactory
import com.zenrenex.common.view.BackDropFragment
import com.zenrenex.common.view.adapter2.Item2
import com.zenrenex.common.view.adapter2.ItemAdapter2
import com.zenrenex.common.view.renderer.StateRenderer
import kotlinx.android.synthetic.main.fragment_review_issue_iqama.*
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class ReviewIssueIqamaFragment : BackDropFragment() {

    /**
     * Lazy, so the factory is looked up through direct only on first use. ViewModelProviders.of
     * scopes the model to this fragment, so the same instance comes back while the fragment lives.
     */
    val viewModel: ReviewIssueIqamaViewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>())
            .get(ReviewIssueIqamaViewModel::class.java)
    }

    /**
     * Iqama related
     */
    val serviceName: String by instance(tag = "serviceName")

    /**
     * Supplies the label shown on the terms footer button.
     */
    val infoFactory: InfoFactory by instance<InfoFactory>()

    val currentStepContainer: CurrentStepContainer by instance<CurrentStepContainer>()

    /**
     * Renders the list of review items, or a retryable full-screen error.
     */
    val renderer: StateRenderer<List<Item2>> by instance<StateRenderer<List<Item2>>>()

    /**
     * Renders the iqama transaction result: success navigates on and errors are split by status
     * code.
     */
    val rendererIqamaTransaction: StateRenderer<IssueIqamaTransactionViewObject> by instance<StateRenderer<IssueIqamaTransactionViewObject>>()

    val analyticsLogger: AnalyticsLogger by instance<AnalyticsLogger>()

    /**
     * Final exit visa related
     */
    val nonIqamaWorkerResources: ServiceResourceProvider by instance<ServiceResourceProvider>()

    /**
     * Only the first entry is used, as the subject of the terms and conditions page.
     */
    val individualServices: List<IndividualService> by instance<List<IndividualService>>()

    /**
     * Renders the final exit visa transaction result from visaTransactionLiveData.
     */
    val visaIssuedRenderer: StateRenderer<VisaIssuedViewObject> by instance<StateRenderer<VisaIssuedViewObject>>()

    /**
     * Returns the layout resource for this screen's content.
     */
    override fun getContentLayout(): Int {
        return R.layout.fragment_review_issue_iqama
    }

    /**
     * The Kodein module that supplies the instances behind the by instance delegates above.
     */
    override fun createModule(): Kodein.Module {
        return createReviewIssueIqamaModule()
    }

    /**
     * Called by currentStepContainer with the current step's title. Up navigation is enabled, but
     * its icon is replaced with a close icon.
     */
    fun setupToolbar(title : String) {
        this.getNonNullActivity().setSupportActionBar(toolbar)
        getNonNullActivity().supportActionBar?.title = title
        getNonNullActivity().supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationIcon(R.drawable.ic_close_white)
    }

    /**
     * Binds the footer button to submission and the terms link to the more information screen.
     */
    fun setupTermsFooter() {
        termsAndConditionsFooter
            .setText(infoFactory.actionNext().text(requireContext()))
        termsAndConditionsFooter.setButtonClickListener {
            // Each tap logs an info event for serviceName before the confirmation decision.
            analyticsLogger.logEvent(
                ServiceEvent.INFO(
                    serviceName
                )
            )
            // When the resource provider asks for confirmation, the transaction runs only after
            // Yes; No just dismisses the dialog. Without confirmation it is submitted at once.
            // Both paths call viewModel.executeTransaction.
            if(nonIqamaWorkerResources.showPopupConfirmationOnIssue()) {
                // Inflated with a null parent because the dialog takes ownership of the view
                // through setView.
                val alertDialogLayout = layoutInflater.inflate(R.layout.message_alert_dialog, null)
                val dialogMessageTextView = alertDialogLayout.findViewById<TextView>(R.id.dialogMessageTextView)
                dialogMessageTextView.text = getText(R.string.non_iqama_final_exit_message)
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle(getText(R.string.issue_final_exit_visa))
                    .setView(alertDialogLayout)
                    .setPositiveButton(getText(R.string.yes)) { dialog, _ ->
                        dialog.dismiss()
                        viewModel.executeTransaction(requireContext())
                    }
                    .setNegativeButton(getText(R.string.no)) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()
            } else {
                submitTransaction()
            }
        }

        val termsAndConditionsTextView =
            termsAndConditionsFooter.findViewById<TextView>(R.id.termsAndConditionsTextView)
        termsAndConditionsTextView.setReadMoreClickListener(getString(R.string.terms_and_conditions)) {
            val title = getString(R.string.terms_and_conditions)
            val textLookupCode = TextLookUpCodes.TC
            // first() throws NoSuchElementException if the injected list is empty.
            val value = individualServices.first()
            val moreInformation = MoreInformation(
                title, textLookupCode,
                value
            )
            // Uses the tapped view's navigation controller and passes the title, the TC lookup
            // code and the service as arguments.
            Navigation.findNavController(it).navigate(
                R.id.next_more_info,
                MoreInformationFragmentArgs(moreInformation).toBundle()
            )
        }
    }

    /**
     * Installs the inset handling first, then sets up the list, the footer, the toolbar and the
     * renderers, and only then starts observing the view model.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Asks the system to dispatch insets so the listener below runs for this view.
        view.requestApplyInsets()
        // Applies the bottom system inset as padding on contentView. The returned insets have
        // bottom set to 0 so that descendants do not add the same space again, while left, top and
        // right pass through unchanged.
        view.onWindowInsets { insets ->
            contentView.setPadding(
                0,
                0,
                0,
                insets.systemWindowInsetBottom
            )
            // Scrolls by the bottom inset plus maxScrollAmount, so after the padding change the
            // view moves toward the end of its content.
            contentView.scrollY = insets.systemWindowInsetBottom + contentView.maxScrollAmount
            newSystemWindowInsets(
                left = insets.systemWindowInsetLeft,
                top = insets.systemWindowInsetTop,
                right = insets.systemWindowInsetRight,
                bottom = 0
            )
        }
        super.onViewCreated(view, savedInstanceState)

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.addItemDecoration(SectionItemDecoration(recyclerView.context))

        setupTermsFooter()

        // The header title string comes from the resource provider, so the same layout serves both
        // iqama and visa flows.
        reviewInformationTitleTextView.text = getString(nonIqamaWorkerResources.title)

        // The container calls back with the step title, and setupToolbar puts it on the action
        // bar.
        this.currentStepContainer.initialize(view) { title -> this.setupToolbar(title) }

        renderer.initialiseViews(view)

        // On error, the full-screen message offers a retry that calls viewModel.load() to fetch
        // the review items again.
        renderer
            .doOnSuccess { viewObjectApplication ->
                recyclerView.adapter = ItemAdapter2(viewObjectApplication)
            }
            .doOnError { title, message, code ->
                setupFullScreenErrorMessageWithRetry(
                    view,
                    title.text(requireContext()),
                    message.text(requireContext()),
                    code
                ) { viewModel.load() }
            }

        rendererIqamaTransaction.initialiseViews(view)

        rendererIqamaTransaction
            .doOnSuccess {
                navigateToIssued(it)
            }
            .doOnError { title, message, code ->
                handleError()
                // A 409 result hides the content and shows a full-screen error whose retry action
                // is empty, so the user cannot resubmit from here. Any other code keeps the
                // content visible and shows a floating error.
                if (code == 409) {
                    activity?.invalidateOptionsMenu()
                    contentView.visibility = View.GONE
                    errorView.visibility = View.VISIBLE
                    setupFullScreenErrorMessage(
                        view,
                        title.text(requireContext()),
                        message.text(requireContext()),
                        code
                    ) { }
                } else {
                    errorView.visibility = View.GONE
                    activity?.showFloatingError(
                        title.text(requireContext()),
                        message.text(requireContext()),
                        code
                    )
                }
            }

        // On success, navigates with the issued transaction and the path of the visa confirmation
        // file. Every error is shown full screen with an empty retry action.
        this.visaIssuedRenderer.initialiseViews(view)
        this.visaIssuedRenderer.doOnSuccess {
            Navigation.findNavController(view).navigate(
                R.id.next,
                FinalExitVisaIssuedFragmentArgs(
                    it.transaction,
                    it.visaConfirmationFilePath
                ).toBundle()
            )
        }.doOnError { title, message, code ->
            activity?.invalidateOptionsMenu()
            contentView.visibility = View.GONE
            errorView.visibility = View.VISIBLE
            setupFullScreenErrorMessage(
                view,
                title.text(requireContext()),
                message.text(requireContext()),
                code
            ) { }
        }
        // All three observers use viewLifecycleOwner, so they stop when the view is destroyed.
        // They are registered after the renderers are set up because LiveData delivers its latest
        // value as soon as the observer becomes active.
        viewModel.watch().observe(viewLifecycleOwner, Observer { state ->
            state.render(renderer)
        })

        viewModel.watchTransaction().observe(viewLifecycleOwner, Observer { state ->
            state.render(rendererIqamaTransaction)
        })

        viewModel.visaTransactionLiveData
            .observe(
                viewLifecycleOwner,
                Observer {
                    it.render(visaIssuedRenderer)
                }
            )
    }

    /**
     * Submits without a confirmation dialog; the result arrives through watchTransaction.
     */
    fun submitTransaction() {
        viewModel.executeTransaction(requireContext())
    }

    /**
     * Does nothing if the view is already gone. The transaction's sponsoreeId is passed as
     * personId.
     */
    fun navigateToIssued(viewObjectReview: IssueIqamaTransactionViewObject) {
        view?.let {
            Navigation.findNavController(it).navigate(
                R.id.next,
                IqamaIssuedFragmentArgs(
                    personId = viewObjectReview.sponsoreeId,
                    transaction = viewObjectReview.transaction
                ).toBundle()
            )
        }
    }

    /**
     * Only delegates to the base class.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
