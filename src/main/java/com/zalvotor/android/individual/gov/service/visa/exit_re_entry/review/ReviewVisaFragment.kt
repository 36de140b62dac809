/*
 * Shows the review of a visa request and, once the user accepts the terms, asks the view model to
 * issue the visa. Two renderers drive the screen: one draws the review list emitted by watch(),
 * and the other handles the issuance result from watchVisaIssued() by opening either the
 * final-exit or the exit/re-entry success screen. Both renderers get their views and callbacks
 * before the observers are attached in onViewCreated, because every observed state is rendered
 * through them. A failure in either flow shows a full-screen error whose retry either reloads the
 * review or issues the visa again.
 */
package com.zalvotor.android.individual.gov.service.visa.exit_re_entry.review

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.VisaClass
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.more_information.MoreInformation
import com.zalvotor.android.individual.common.more_information.MoreInformationFragmentArgs
import com.zalvotor.android.individual.common.more_information.TextLookUpCodes
import com.zalvotor.android.individual.gov.service.CurrentStepContainer
import com.zalvotor.android.individual.gov.service.visa.exit_re_entry.createReviewVisaModule
import com.zalvotor.android.individual.gov.service.visa.exit_re_entry.success.ExitReEntryVisaIssuedFragmentArgs
import com.zalvotor.android.individual.gov.service.visa.extend.VisaResources
import com.zalvotor.android.individual.gov.service.visa.final_exit.success.FinalExitVisaIssuedFragmentArgs
import com.zenrenex.common.analytics.AnalyticsLogger
import com.zenrenex.common.analytics.ServiceEvent
import com.zenrenex.common.decoration.SectionItemDecoration
import com.zenrenex.common.extensions.nonNullActivity
import com.zenrenex.common.extensions.setReadMoreClickListener
import com.zenrenex.common.extensions.setupFullScreenErrorMessage
import com.zenrenex.common.gov.validation.info.InfoFactory
import com.zenrenex.common.view.BackDropFragment
import com.zenrenex.common.view.adapter2.ItemAdapter2
import com.zenrenex.common.view.renderer.StateRenderer

import kotlinx.android.synthetic.main.layout_review_visa.*

import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * Dependencies come from the Kodein module that createModule returns, and the string named
 * "serviceName" is the label logged when the user confirms the review.
 */
class ReviewVisaFragment : BackDropFragment() {

    /**
     * Built lazily on first access, so the factory is only fetched once the fragment needs it; the
     * view model is scoped to this fragment.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>())
            .get(ReviewVisaViewModel::class.java)
    }
    private val currentStepContainer: CurrentStepContainer by instance()
    val renderer: StateRenderer<ReviewVisaViewObject> by instance()
    private val visaIssuedRenderer: StateRenderer<VisaIssuedViewObject> by instance()
    private val serviceName: String by instance("serviceName")
    private val infoFactory: InfoFactory by instance()
    private val analyticsLogger: AnalyticsLogger by instance()
    /**
     * Both the read-more link and the terms link pass the first entry of this list, and first()
     * throws NoSuchElementException if the injected list is empty.
     */
    private val individualServices: List<IndividualService> by instance()
    private val visaResources: VisaResources by instance()

    override fun createModule(): Kodein.Module {
        return createReviewVisaModule()
    }

    override fun getContentLayout(): Int {
        return R.layout.layout_review_visa
    }

    /**
     * Only final exit visas get the separator and the read-more link; for other visas this method
     * changes nothing, so those views keep their layout visibility.
     */
    private fun setupReadMoreInformation(view: View, isFinalExitVisa: Boolean) {
        if (isFinalExitVisa) {
            separatorView.visibility = View.VISIBLE
            readMoreInformationTextView.visibility = View.VISIBLE
            val resource = infoFactory.actionReadMore()
            readMoreInformationTextView.setText(resource.text(requireContext()))
            readMoreInformationTextView.setOnClickListener {
                // The info event is logged before navigating to the more-information screen with
                // lookup code TEXT.
                analyticsLogger.logEvent(ServiceEvent.INFO("issue_f_visa"))
                view.findNavController().navigate(
                    R.id.next_more_info,
                    MoreInformationFragmentArgs(
                        MoreInformation(
                            getString(R.string.more_information),
                            TextLookUpCodes.TEXT,
                            individualServices.first()
                        )
                    ).toBundle()
                )
            }
        }
    }

    /**
     * Runs on every successful review render, so the footer's listener and text are set each time
     * the review data arrives.
     */
    private fun setupTermsAndConditions() {
        termsAndConditionsFooter.setButtonClickListener(View.OnClickListener {
            // The click logs the review event and then starts issuance; the result comes back
            // through watchVisaIssued and is handled by visaIssuedRenderer.
            analyticsLogger.logEvent(ServiceEvent.REVIEW(serviceName))
            /**
             * Issue Visa Here
             */
            viewModel.issueVisa(requireContext())
        })
        termsAndConditionsFooter.setText(getString(visaResources.reviewActionTitle))
        // Opens the same more-information destination as the read-more link, but with lookup code
        // TC and the terms title.
        termsAndConditionsFooter
            .findViewById<TextView>(R.id.termsAndConditionsTextView).setReadMoreClickListener(
                getString(R.string.terms_and_conditions)
            ) { view ->
                view.findNavController()
                    .navigate(
                        R.id.next_more_info,
                        MoreInformationFragmentArgs(
                            MoreInformation(
                                getString(R.string.terms_and_conditions),
                                TextLookUpCodes.TC,
                                individualServices.first()
                            )
                        ).toBundle()
                    )
            }
    }

    override fun onDestroyView() {
        viewModel.watch().removeObservers(this)
        viewModel.watchVisaIssued().removeObservers(this)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Items are shown in a vertical list, with section decorations drawn from the recycler's
        // own context.
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.addItemDecoration(SectionItemDecoration(recyclerView.context))
        // The issued renderer is given its views before its callbacks are chained.
        visaIssuedRenderer.initialiseViews(view)
        // Both outcomes navigate through action R.id.next with the same transaction and
        // confirmation file path; only the argument class, and so the target screen, depends on
        // isFinalExitVisa.
        visaIssuedRenderer.doOnSuccess { visaIssued ->
                if (visaIssued.isFinalExitVisa) {
                    view.findNavController().navigate(
                        R.id.next, FinalExitVisaIssuedFragmentArgs(
                            visaIssued.transaction,
                            visaIssued.visaConfirmationFilePath
                        ).toBundle()
                    )
                } else {
                    view.findNavController().navigate(
                        R.id.next, ExitReEntryVisaIssuedFragmentArgs(
                            visaIssued.transaction,
                            visaIssued.visaConfirmationFilePath
                        ).toBundle()
                    )
                }
            }.doOnError { title, errorMessage, errorCode ->
                handleError()
                // Retrying here issues the visa again instead of reloading the review, because the
                // review data was already loaded.
                view.setupFullScreenErrorMessage(
                    title.text(requireContext()),
                    errorMessage.text(requireContext()),
                    errorCode
                ) {
                    viewModel.issueVisa(requireContext())
                }
            }

        // Final exit visas get their own toolbar title; other visas use the current step's title
        currentStepContainer.initialize(view) { title ->
            arguments?.let {
                // The visa class is read from the navigation arguments; if arguments is null, no
                // toolbar is set up at all.
                when (ReviewVisaFragmentArgs.fromBundle(it).visaDetails.visaClass) {
                    VisaClass.FINAL_EXIT_VISA -> {
                        setupToolbar(getString(R.string.new_visa))
                        handleError()
                        // Asks the activity to rebuild its options menu after the toolbar has been
                        // replaced.
                        activity?.invalidateOptionsMenu()
                    }
                    else -> setupToolbar(title)
                }
            }
        }
        renderer.initialiseViews(view)
        // While loading, the retry view is hidden so an earlier error's retry is not shown.
        renderer.doOnLoading {
            errorViewRetry.visibility = View.GONE
        }.doOnSuccess {
            setupReadMoreInformation(view, it.isFinalExitVisa)
            setupTermsAndConditions()
            // For a final exit visa, the title gets a margin_16 bottom margin and the subtitle is
            // hidden. Reassigning layoutParams makes the view apply the changed margin.
            if (it.isFinalExitVisa) {
                val reviewInformationTitleTextViewLayoutParams =
                    reviewInformationTitleTextView.layoutParams as ViewGroup.MarginLayoutParams
                reviewInformationTitleTextViewLayoutParams.bottomMargin =
                    resources.getDimensionPixelSize(R.dimen.margin_16)
                reviewInformationTitleTextView.layoutParams =
                    reviewInformationTitleTextViewLayoutParams
                reviewInformationSubtitleTextView.visibility = View.GONE
            } else {
                // Visibility is set explicitly so this branch does not depend on what an earlier
                // render left on the view.
                reviewInformationSubtitleTextView.visibility = View.VISIBLE
                reviewInformationSubtitleTextView.text = getString(visaResources.reviewSubTitle)
            }
            // A new adapter is built on each success, replacing any list shown before.
            recyclerView.adapter = ItemAdapter2(it.informationList)
            reviewInformationTitleTextView.text =
                getString(visaResources.reviewTitle)
        }.doOnError { title, errorMessage, errorCode ->
            handleError()
            view.setupFullScreenErrorMessage(
                title.text(requireContext()),
                errorMessage.text(requireContext()),
                errorCode
            ) {
                // Retrying a failed review reloads the review data rather than issuing the visa.
                viewModel.load()
            }
        }
        // Observing with viewLifecycleOwner ties updates to the view's lifecycle, so states arrive
        // only while the views the renderers hold exist.
        viewModel.watch().observe(viewLifecycleOwner, Observer {
            it.render(renderer)
        })
        viewModel.watchVisaIssued().observe(viewLifecycleOwner, Observer {
            it.render(visaIssuedRenderer)
        })
    }

    /**
     * Makes this fragment's toolbar the activity's support action bar with the given title. The
     * close icon is set last so it replaces the default up arrow that setDisplayHomeAsUpEnabled
     * shows.
     */
    fun setupToolbar(title: String) {
        nonNullActivity.setSupportActionBar(toolbar)
        nonNullActivity.supportActionBar?.title = title
        nonNullActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationIcon(R.drawable.ic_close_white)
    }

}
