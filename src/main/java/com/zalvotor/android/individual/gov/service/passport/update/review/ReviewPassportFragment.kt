/*
 * Lists the passport update details for review and submits the update when the terms footer button
 * is pressed. The view model feeds two streams: item lists that replace the list adapter, and
 * transaction states rendered through the injected StateRenderer. On success the renderer
 * navigates to the next destination, passing the transaction as an argument. A 409 error swaps the
 * content for a full-screen error, and other codes show a floating error.
 */
package com.zalvotor.android.individual.gov.service.passport.update.review

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.PassportTransaction
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.applyInsets
import com.zalvotor.android.individual.common.more_information.MoreInformation
import com.zalvotor.android.individual.common.more_information.MoreInformationFragmentArgs
import com.zalvotor.android.individual.common.more_information.TextLookUpCodes
import com.zalvotor.android.individual.gov.service.CurrentStepContainer
import com.zalvotor.android.individual.gov.service.passport.update.createReviewInformationModule
import com.zalvotor.android.individual.gov.service.passport.update.success.PassportUpdatedFragmentArgs
import com.zenrenex.common.analytics.AnalyticsLogger
import com.zenrenex.common.analytics.ServiceEvent
import com.zenrenex.common.decoration.SectionItemDecoration
import com.zenrenex.common.error.showFloatingError
import com.zenrenex.common.extensions.nonNullActivity
import com.zenrenex.common.extensions.setReadMoreClickListener
import com.zenrenex.common.extensions.setupFullScreenErrorMessage
import com.zenrenex.common.view.BackDropFragment
import com.zenrenex.common.view.adapter2.ItemAdapter2
import com.zenrenex.common.view.renderer.StateRenderer
import com.zenrenex.common.widget.TermsAndConditionsFooter
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * Shows the passport update details for review and submits the update.
 */
class ReviewPassportFragment : BackDropFragment() {

    /**
     * Resolved lazily from the injected factory, so the first access, in onViewCreated or from the
     * submit listener, creates it; being scoped to this fragment, it outlives a recreated view.
     */
    val viewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>())
            .get(ReviewPassportViewModel::class.java)
    }

    val currentStepContainer by instance<CurrentStepContainer>()
    val renderer by instance<StateRenderer<PassportTransaction>>()
    val analyticsLogger by instance<AnalyticsLogger>()

    override fun createModule(): Kodein.Module {
        return createReviewInformationModule(this)
    }

    fun setupTermsAndConditions() {
        requireView().findViewById<TermsAndConditionsFooter>(R.id.termsAndConditionsFooter).apply {
            setButtonClickListener {
                // Logs the review event before submitting; the outcome arrives later through the
                // transaction stream observed in onViewCreated.
                analyticsLogger.logEvent(ServiceEvent.REVIEW("passport"))
                viewModel.updatePassport()
            }

            val tcTextView = findViewById<TextView>(R.id.termsAndConditionsTextView)
            val tcText = getString(R.string.terms_and_conditions)
            // Tapping the terms text navigates to the more-information destination, passing a
            // MoreInformation for the passport update terms as its arguments.
            tcTextView.setReadMoreClickListener(tcText) {
                val information = MoreInformation(
                    getString(R.string.terms_and_conditions),
                    TextLookUpCodes.TC,
                    IndividualService.PASSPORT_UPDATE
                )
                Navigation.findNavController(it).navigate(R.id.more_information, MoreInformationFragmentArgs(information).toBundle())
            }
        }
    }

    override fun onDestroyView() {
        viewModel.watchTransaction().removeObservers(this)
        viewModel.watchInformation().removeObservers(this)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        applyInsets(contentView)
        super.onViewCreated(view, savedInstanceState)

        // The step container hands a title to setupToolbar, which installs the toolbar with that
        // title and a close icon.
        currentStepContainer.initialize(view) { setupToolbar(it) }

        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@ReviewPassportFragment.context)
            addItemDecoration(SectionItemDecoration(context))
        }

        setupTermsAndConditions()

        renderer.initialiseViews(view)
        // The success and error handlers are registered before the transaction stream is observed,
        // so every rendered state reaches them.
        renderer.doOnSuccess { navigateToSuccess(it) }
            .doOnError { title, message, code ->
                when (code) {
                    // For example, code 409 hides contentView, shows errorView and fills it with a
                    // full-screen message whose action does nothing; any other code, such as 500,
                    // hides errorView and shows a floating error over the activity.
                    409 -> {
                        handleError()

                        contentView.visibility = View.GONE
                        errorView.visibility = View.VISIBLE
                        setupFullScreenErrorMessage(view, title.text(requireContext()), message.text(requireContext()), code) {}
                    }
                    else -> {
                        errorView.visibility = View.GONE
                        activity?.showFloatingError(title.text(requireContext()), message.text(requireContext()), code)
                    }
                }
            }

        viewModel.watchTransaction().observe(viewLifecycleOwner, Observer { state ->
            state.render(renderer)
        })

        viewModel.watchInformation().observe(viewLifecycleOwner, Observer { items ->
            requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = ItemAdapter2(items)
        })
    }

    fun navigateToSuccess(transaction: PassportTransaction) {
        // Navigation is skipped when the view is already gone, since findNavController needs a
        // view to find the controller.
        view?.let { view ->
            Navigation.findNavController(view).navigate(R.id.next, PassportUpdatedFragmentArgs(transaction).toBundle())
        }
    }

    fun setupToolbar(title: String) {
        nonNullActivity.setSupportActionBar(toolbar)
        nonNullActivity.supportActionBar?.setTitle(title)
        nonNullActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The close icon replaces the up arrow enabled just above, while navigation behaviour
        // stays with the activity's action bar.
        toolbar.setNavigationIcon(R.drawable.ic_close_white)
    }

    override fun getContentLayout(): Int = R.layout.layout_review_passport
}
