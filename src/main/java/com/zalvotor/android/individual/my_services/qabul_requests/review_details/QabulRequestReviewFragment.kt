/*
 * Shows the details of one Qabul request and lets the user accept it, reject it or open its PDF.
 * Work goes through the view model: button clicks and checkbox changes call its methods, and
 * results come back through its LiveData. Each LiveData is handed to an injected StateRenderer or
 * observer, which updates views or navigates. The two terms checkboxes must both be checked before
 * the accept and reject buttons are enabled. The renderers and the ViewModel factory come from the
 * Kodein module that createModule returns.
 */
package com.zalvotor.android.individual.my_services.qabul_requests.review_details

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.widget.CompoundButton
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
import com.zalvotor.android.individual.my_services.createQabulRequestReviewModule
import com.zalvotor.android.individual.my_services.qabul_requests.reject.ChooseQabulRejectReasonFragmentArgs
import com.zalvotor.android.individual.my_services.qabul_requests.success.QabulRequestSuccessFragmentArgs
import com.google.android.material.snackbar.Snackbar
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.extensions.setReadMoreClickListener
import com.zenrenex.common.extensions.setupFullScreenErrorMessage
import com.zenrenex.common.extensions.setupFullScreenErrorMessageWithRetry
import com.zenrenex.common.view.BaseFragment
import com.zenrenex.common.view.adapter2.ItemAdapter2
import com.zenrenex.common.view.renderer.StateRenderer

import kotlinx.android.synthetic.main.fragment_qabul_request_review.*

import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class QabulRequestReviewFragment : BaseFragment() {
    /**
     * Supplies the module from which the ViewModelProvider.Factory and the three StateRenderer
     * properties below are resolved.
     */
    override fun createModule(): Kodein.Module {
        return createQabulRequestReviewModule(this)
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_qabul_request_review
    }

    /**
     * Lazy, so the factory is only looked up on first use from a lifecycle callback. The ViewModel
     * is scoped to this fragment, so its state outlives view recreation.
     */
    val viewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>()).get(QabulRequestReviewViewModel::class.java)
    }

    /**
     * Draws the load state of the request. Its success handler fills the item list, the
     * additional-information block and the action area.
     */
    val renderer: StateRenderer<QabulRequestObject> by instance()

    /**
     * Draws the result of accepting. The String on success is passed to the success screen.
     */
    val rendererQabulRequestAccept: StateRenderer<String> by instance()

    /**
     * Draws the result of asking for the PDF. The success handler treats a null Intent as meaning
     * no PDF viewer is available.
     */
    val pdfRenderer: StateRenderer<Intent> by instance()

    /**
     * Removes the view model's observers before the view is torn down.
     */
    override fun onDestroyView() {
        viewModel.liveData.removeObservers(this)
        viewModel.pdfIntentLiveData.removeObservers(this)
        viewModel.goNextLiveData.removeObservers(this)
        viewModel.checkboxStatesLiveData.removeObservers(this)
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back from the attachments or more-information screens
        // fetches the request again.
        viewModel.load()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The listener returns the insets unchanged, so this root view neither consumes nor alters
        // them.
        view.requestApplyInsets()
        view.setOnApplyWindowInsetsListener(NoOpInsetsListener)

        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        setupActionButtons()
        setupTermsAndConditions()

        // The layout manager is set here, before the success handler ever assigns an adapter.
        recyclerView.layoutManager = LinearLayoutManager(context)
        // Called before the renderers and observers are wired up below.
        viewModel.initialise()

        renderer.initialiseViews(view)
        renderer.doOnSuccess { value ->
                    recyclerView.adapter = ItemAdapter2(value.items)

                    // Example: no attachments and blank details hide the block. One attachment
                    // with blank details shows it with empty text, and a tap still opens the
                    // attachments screen.
                    if (value.qabulRequestDetails.attachments.isEmpty() && value.qabulRequestDetails.requestDetails.isBlank()) {
                        additionalInformationContainerLayout.visibility = View.GONE
                    } else {
                        additionalInformationTextView.text = value.requestDetails

                        additionalInformationTitleTextView.text = getString(R.string.request_content)

                        additionalInformationContainerLayout.visibility = View.VISIBLE

                        // Re-set on each successful render, replacing the previous listener with
                        // one that carries the latest request details.
                        additionalInformationLayout.setOnClickListener { clickedView ->
                            Navigation.findNavController(clickedView).navigate(QabulRequestReviewFragmentDirections.nextAttachments(value.qabulRequestDetails))
                        }
                    }

                    // Three cases: showActionView false hides the actions. True with
                    // canProcessQabulRequest shows them. True without it leaves the visibility as
                    // the layout or the last render set it.
                    if (value.showActionView) {
                        if (value.canProcessQabulRequest) {
                            actionsForPendingRequestLayout.visibility = View.VISIBLE

                            // Re-posts the checkbox states, so the observer at the end of this
                            // method syncs both checkboxes and the button enablement with the view
                            // model.
                            viewModel.postCheckBoxStates()
                        }
                    } else {
                        actionsForPendingRequestLayout.visibility = View.GONE
                    }
                }
                .doOnError { title, message, iconResId ->
                    view.setupFullScreenErrorMessage(
                            title.text(requireContext()),
                            message.text(requireContext()),
                            iconResId
                    ) {
                        // Retry simply loads the request again.
                        viewModel.load()
                    }
                }

        pdfRenderer.initialiseViews(view)
        pdfRenderer.doOnSuccess { pdfIntent ->
            if (pdfIntent != null) {
                // Uses the nullable context, so the intent is not started if the fragment is
                // detached.
                context?.startActivity(pdfIntent)
            } else {
                // With no viewer available, offers a Play Store search through the market URI
                // scheme instead of failing silently.
                Snackbar.make(view, R.string.label_get_a_pdf_viewer, Snackbar.LENGTH_LONG)
                        .setAction(R.string.action_get_pdf) {
                            startActivity(
                                    Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse("market://search?q=pdf reader")
                                    )
                            )
                        }.show()
            }
        }
                .doOnError { title, message, iconResId ->
                    view.setupFullScreenErrorMessageWithRetry(
                            title.text(requireContext()),
                            message.text(requireContext()),
                            iconResId
                    ) {
                        // Retry repeats the PDF request with the current context.
                        viewModel.viewPdf(requireContext())
                    }
                }

        rendererQabulRequestAccept.initialiseViews(view)
        // On success, SuccessNavigator receives the request number and opens the success screen.
        rendererQabulRequestAccept.doOnSuccess(SuccessNavigator(view))
                .doOnError { title, message, iconResId ->
                    view.setupFullScreenErrorMessage(
                            title.text(requireContext()),
                            message.text(requireContext()),
                            iconResId,
                            NoOpAction
                    )
                }

        viewModel.pdfIntentLiveData.observe(viewLifecycleOwner, Observer { intent ->
            intent.render(pdfRenderer)
        })

        viewModel.goNextLiveData.observe(viewLifecycleOwner, Observer { requestNumber ->
            requestNumber.render(rendererQabulRequestAccept)
        })

        viewModel.liveData.observe(viewLifecycleOwner, Observer { state ->
            state.render(renderer)
        })

        // Navigates every time a pair is posted, so the view model decides when the reject flow
        // starts.
        viewModel.goToRejectQabulRequestReasonsLiveData.observe(viewLifecycleOwner, RejectReasonsObserver(view))

        // first is the Evdara terms state and second is the client terms state. (true, false)
        // disables both buttons, and (true, true) enables both.
        viewModel.checkboxStatesLiveData.observe(viewLifecycleOwner, Observer { checkBoxStates ->
            evdaraTermsAndConditions.setCheckBoxState(checkBoxStates.first)

            clientTermsAndConditions.setCheckBoxState(checkBoxStates.second)

            acceptButton.isEnabled = checkBoxStates.first && checkBoxStates.second

            // Reject mirrors accept, so neither action is possible until both terms are checked.
            rejectButton.isEnabled = acceptButton.isEnabled
        })
    }

    fun setupToolbar() {
        // The toolbar becomes the activity's action bar, and the up arrow is shown.
        getNonNullActivity().setSupportActionBar(toolbar)
        getNonNullActivity().supportActionBar?.title = getString(R.string.details)
        getNonNullActivity().supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    fun setupActionButtons() {
        acceptButton.setOnClickListener {
            // The outcome arrives through goNextLiveData and rendererQabulRequestAccept, not from
            // this call.
            viewModel.accept()
        }

        rejectButton.setOnClickListener {
            // Nothing is rejected here. The view model posts a pair of strings that opens the
            // reason chooser.
            viewModel.goToRejectQabulRequestReasons()
        }

        viewPdfButton.setOnClickListener {
            // The outcome arrives through pdfIntentLiveData and pdfRenderer.
            viewModel.viewPdf(requireContext())
        }
    }

    fun setupTermsAndConditions() {
        // Evdara terms and conditions
        evdaraTermsAndConditions.setChangeListener(CompoundButton.OnCheckedChangeListener { _, checked ->
            viewModel.setEvdaraTermsCheckBoxStates(checked)
        })
        // Each checkbox forwards every change to the view model, which owns the state that enables
        // the buttons.
        evdaraTermsAndConditions.toggleButton(false)
        evdaraTermsAndConditions.findViewById<TextView>(R.id.termsAndConditionsTextView).setText(R.string.evdara_terms_and_conditions)
        // This string is both the clickable read-more text and the title passed to the
        // more-information screen.
        val infoText = getString(R.string.terms_and_conditions)
        evdaraTermsAndConditions.findViewById<TextView>(R.id.termsAndConditionsTextView).setReadMoreClickListener(
                infoText,
                EvdaraTermsInfoAction(infoText)
        )
        // Client terms and conditions
        clientTermsAndConditions.setChangeListener(CompoundButton.OnCheckedChangeListener { _, checked ->
            viewModel.setClientTermsCheckBoxStates(checked)
        })
        clientTermsAndConditions.toggleButton(false)
        clientTermsAndConditions.findViewById<TextView>(R.id.termsAndConditionsTextView).setText(R.string.client_terms_and_conditions)
        val clientInfoText = getString(R.string.terms_and_conditions)
        // Both arguments hold the same resource string, because infoText and clientInfoText are
        // read from the same id.
        clientTermsAndConditions.findViewById<TextView>(R.id.termsAndConditionsTextView).setReadMoreClickListener(
                infoText,
                ClientTermsInfoAction(clientInfoText)
        )
    }

    /**
     * Looks up the NavController from the stored view and opens the success destination. It passes
     * a QABUL EmptyTransaction together with the accepted value.
     */
    class SuccessNavigator(private val view: View): (String) -> Unit{
        override fun invoke(value: String){
            Navigation.findNavController(view).navigate(
                    R.id.next_success,
                    QabulRequestSuccessFragmentArgs(
                            EmptyTransaction(
                                    EmptyTransactionType.QABUL
                            ),
                            value
                    ).toBundle()
            )
        }
    }

    /**
     * Returns the insets it receives without changes. It is set as the root view's listener in
     * onViewCreated.
     */
    object NoOpInsetsListener : View.OnApplyWindowInsetsListener {

        override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
            return insets
        }
    }

    /**
     * Does nothing when invoked. It is used where an error screen requires an action but none
     * should run.
     */
    object NoOpAction : () -> Unit {
        override fun invoke() {}
    }

    /**
     * Opens the more-information screen with the Evdara terms lookup code. text is only the label
     * shown.
     */
    class EvdaraTermsInfoAction(private val text: String): (View) -> Unit {
        override fun invoke(view: View) {
            val action = MoreInformationFragmentArgs(
                    MoreInformation(
                            text,
                            TextLookUpCodes.QABUL_EVDARA_TC,
                            IndividualService.QABUL_PROCESS
                    )
            ).toBundle()

            // The NavController is found from the clicked text view, so this works from any view
            // inside the fragment's navigation host.
            Navigation.findNavController(view).navigate(R.id.next_more_info, action)
        }
    }

    /**
     * Same as EvdaraTermsInfoAction but uses the client terms lookup code.
     */
    class ClientTermsInfoAction(private val text: String): (View) -> Unit {
        override fun invoke(view: View) {
            val action = MoreInformationFragmentArgs(
                    MoreInformation(
                            text,
                            TextLookUpCodes.QABUL_CLIENT_TC,
                            IndividualService.QABUL_PROCESS
                    )
            ).toBundle()

            Navigation.findNavController(view).navigate(R.id.next_more_info, action)
        }
    }

    /**
     * Passes first and second to ChooseQabulRejectReasonFragmentArgs positionally, in the same
     * order the view model posts them.
     */
    class RejectReasonsObserver(private val view: View): Observer<Pair<String, String>> {
        override fun onChanged(value: Pair<String, String>) {
            val navController = Navigation.findNavController(view)

            navController.navigate(R.id.next_reject_request, ChooseQabulRejectReasonFragmentArgs(
                    value.first,
                    value.second
            ).toBundle())
        }
    }
}
