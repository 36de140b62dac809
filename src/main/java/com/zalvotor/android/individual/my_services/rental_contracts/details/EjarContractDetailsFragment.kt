/*
 * Shows a rental contract's details, lets the user accept or reject it once the required
 * checkboxes are ticked, and opens the contract as a PDF. Three StateRenderers, for the contract,
 * the accept/reject result and the PDF intent, get their success and error handlers in
 * onViewCreated. The view model's LiveData streams are then observed and each emission is rendered
 * into its renderer. Checkbox changes go from the footers into the view model and return through
 * checkboxStatesLiveData, which is the only place the action buttons are enabled. onStart reloads
 * the contract each time the fragment starts.
 */
package com.zalvotor.android.individual.my_services.rental_contracts.details

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvotor.android.data.model.EmptyTransaction
import com.zalvotor.android.data.model.EmptyTransactionType
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.more_information.MoreInformation
import com.zalvotor.android.individual.common.more_information.MoreInformationFragmentArgs
import com.zalvotor.android.individual.common.more_information.TextLookUpCodes
import com.zalvotor.android.individual.my_services.createEjarContractDetailsModule
import com.zalvotor.android.individual.my_services.rental_contracts.success.EjarContractSuccessFragmentArgs
import com.google.android.material.snackbar.Snackbar
import com.zenrenex.common.decoration.SectionItemDecoration
import com.zenrenex.common.error.showFloatingError
import com.zenrenex.common.extensions.nonNullActivity
import com.zenrenex.common.extensions.setReadMoreClickListener
import com.zenrenex.common.extensions.setupFullScreenErrorMessage
import com.zenrenex.common.extensions.setupFullScreenErrorMessageWithRetry
import com.zenrenex.common.extensions.showPopupDialog
import com.zenrenex.common.view.BaseFragment
import com.zenrenex.common.view.adapter2.ItemAdapter2
import com.zenrenex.common.view.adapter2.Resource
import com.zenrenex.common.view.renderer.StateRenderer
import com.zenrenex.common.widget.TermsAndConditionsFooter
import org.kodein.di.direct
import org.kodein.di.generic.instance

class EjarContractDetailsFragment : BaseFragment() {

    override fun getLayoutRes() = R.layout.fragment_ejar_contract_details

    override fun createModule() = createEjarContractDetailsModule(this)

    /**
     * Resolved on first access through the Kodein-provided factory and scoped to this fragment, so
     * the same instance is reused across view recreation.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>())
            .get(EjarContractDetailsViewModel::class.java)
    }
    /**
     * The three renderers are injected separately and told apart only by their generic type, so
     * each needs its own binding in the module.
     */
    val renderer by instance<StateRenderer<EjarContractObject>>()
    private val acceptOrRejectContractRenderer by instance<StateRenderer<Pair<Boolean, String>>>()
    private val pdfRenderer by instance<StateRenderer<Intent>>()

    /**
     * Both footers follow the same pattern: report checkbox changes to the view model, call
     * toggleButton(false), and open the more-information screen from the read-more link. They
     * differ only in the lookup code they pass.
     */
    private fun setupTermsFooters() {
        requireView().findViewById<TermsAndConditionsFooter>(R.id.evdaraTermsAndConditions).apply {

            // Buttons are not updated here; the view model pushes the new pair back through
            // checkboxStatesLiveData, and that observer sets the footers and buttons.
            setChangeListener { _, isChecked -> viewModel.setEvdaraTermsCheckBoxStates(isChecked) }

            toggleButton(false)

            findViewById<TextView>(R.id.termsAndConditionsTextView).setReadMoreClickListener(getString(R.string.terms_and_conditions)) {

                val argument = MoreInformationFragmentArgs(
                    MoreInformation(
                        getString(R.string.more_information),
                        TextLookUpCodes.TC,
                        IndividualService.EJAR_PROCESS
                    )
                ).toBundle()
                it.findNavController().navigate(R.id.next_more_info, argument)

            }

        }


        requireView().findViewById<TermsAndConditionsFooter>(R.id.brokerageDisclaimer).apply {

            setChangeListener { _, isChecked ->
                viewModel.setBrokerageDisclaimerCheckBoxStates(isChecked)
            }

            toggleButton(false)

            // The footer's text view is shared with the terms layout, so its text is replaced with
            // the disclaimer body before the read-more link is attached.
            findViewById<TextView>(R.id.termsAndConditionsTextView).apply {
                setText(R.string.brokerage_disclaimer_body)
            }.setReadMoreClickListener(getString(R.string.brokerage_disclaimer)) {

                val argument = MoreInformationFragmentArgs(
                    MoreInformation(
                        getString(R.string.more_information),
                        TextLookUpCodes.EJAR_BROKERAGE_DISCLAIMER_TC,
                        IndividualService.EJAR_PROCESS
                    )
                ).toBundle()
                it.findNavController().navigate(R.id.next_more_info, argument)

            }

        }

    }

    /**
     * The loading message is set before the request starts, so the loading state shown by
     * acceptOrRejectContractRenderer carries the matching text. Reject goes through a confirmation
     * dialog first.
     */
    private fun setupButtons() {
        requireView().findViewById<Button>(R.id.acceptButton).setOnClickListener {
            acceptOrRejectContractRenderer.setLoadingMessage(R.string.accepting_ejar_contract)
            viewModel.acceptOrReject(true)
        }
        requireView().findViewById<Button>(R.id.rejectButton).setOnClickListener {

            showRejectDialog()

        }
        requireView().findViewById<Button>(R.id.viewPdfButton).setOnClickListener {
            viewModel.viewPdf()
        }
    }

    private fun showRejectDialog() {

        nonNullActivity.showPopupDialog(
            Resource.TextId(R.string.reject_contract),
            Resource.TextId(R.string.reject_contract_message),
            Resource.TextId(R.string.reject),
            Resource.TextId(R.string.cancel)
        ) {
            // This block is the dialog's action. It sets the rejecting text on the same renderer
            // that accept uses, because both results arrive through goNextLiveData.
            with(acceptOrRejectContractRenderer) {

                setLoadingMessage(R.string.rejecting_ejar_contract)
                viewModel.acceptOrReject(false)

            }
        }

    }

    override fun onDestroyView() {

        viewModel.apply {
            liveData.removeObservers(this@EjarContractDetailsFragment)
            pdfIntentLiveData.removeObservers(this@EjarContractDetailsFragment)
            goNextLiveData.removeObservers(this@EjarContractDetailsFragment)
            checkboxStatesLiveData.removeObservers(this@EjarContractDetailsFragment)
            goToReadMoreLiveData.removeObservers(this@EjarContractDetailsFragment)

        }

        super.onDestroyView()
    }

    /**
     * Runs on every start, so coming back from the more-information screen or a PDF viewer fetches
     * the contract again.
     */
    override fun onStart() {
        super.onStart()
        viewModel.load()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Pass window insets through unchanged
        view.apply {
            requestApplyInsets()
            setOnApplyWindowInsetsListener { _, insets ->
                insets
            }
        }

        // super is called only after the insets listener is set on the view.
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()

        setupButtons()

        setupTermsFooters()

        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@EjarContractDetailsFragment.context)
            addItemDecoration(SectionItemDecoration(context, RecyclerView.VERTICAL))
        }

        // initialise runs before the renderers are wired and before any LiveData is observed.
        viewModel.initialise()
        renderer.initialiseViews(view)
        renderer.doOnSuccess { ejarContract ->

            requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter =
                ItemAdapter2(ejarContract.items)


            // The accept/reject section appears only when both contract flags are true.
            // postCheckBoxStates then re-emits the stored states so the footers and buttons match
            // after a reload.
            if (ejarContract.canAcceptOrRejectContract && ejarContract.canProcessEjarContract) {
                requireView().findViewById<LinearLayout>(R.id.acceptOrRejectContractLayout).visibility =
                    View.VISIBLE
                viewModel.postCheckBoxStates()
            } else {
                requireView().findViewById<LinearLayout>(R.id.acceptOrRejectContractLayout).visibility =
                    View.GONE
            }

            if (ejarContract.showBrokerageDisclaimer) {
                requireView().findViewById<TermsAndConditionsFooter>(R.id.brokerageDisclaimer).visibility =
                    View.VISIBLE
            } else {
                // A hidden disclaimer counts as accepted
                viewModel.setBrokerageDisclaimerCheckBoxStates(true)
                requireView().findViewById<TermsAndConditionsFooter>(R.id.brokerageDisclaimer).visibility =
                    View.GONE
            }

        }.doOnError { errorHeader, errorMessage, icon ->
            view.setupFullScreenErrorMessage(
                errorHeader.text(requireContext()),
                errorMessage.text(requireContext()),
                icon
            ) { viewModel.load() }
        }

        pdfRenderer.initialiseViews(view)
        // A null intent makes the code show a snackbar instead of starting an activity. The
        // snackbar's action opens a Play Store search for a PDF reader through the market scheme.
        pdfRenderer.doOnSuccess { intent ->
            if (intent != null) {
                context?.startActivity(intent)
            } else {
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
        }.doOnError { errorHeader, errorMessage, icon ->
            view.setupFullScreenErrorMessageWithRetry(
                errorHeader.text(requireContext()),
                errorMessage.text(requireContext()),
                icon
            ) { viewModel.viewPdf() }
        }

        acceptOrRejectContractRenderer.initialiseViews(view)
        // On success the app goes to the success screen. The pair's second value is passed before
        // its first, in the order the success arguments expect.
        acceptOrRejectContractRenderer.doOnSuccess {
            view.findNavController().navigate(
                R.id.next_success, EjarContractSuccessFragmentArgs(
                    EmptyTransaction(EmptyTransactionType.EJAR_CONTRACT),
                    it.second,
                    it.first
                ).toBundle()
            )
        }.doOnError { errorHeader, errorMessage, icon ->
            activity?.showFloatingError(
                errorHeader.text(requireContext()),
                errorMessage.text(requireContext()),
                icon
            )
        }

        // Every observer is bound to viewLifecycleOwner, so delivery stops when the view is
        // destroyed and starts again with the next view.
        viewModel.pdfIntentLiveData.observe(
            viewLifecycleOwner, Observer {
                it.render(pdfRenderer)
            })

        viewModel.goNextLiveData.observe(
            viewLifecycleOwner, Observer {
                it.render(acceptOrRejectContractRenderer)
            }
        )

        viewModel.liveData.observe(
            viewLifecycleOwner, Observer {
                it.render(renderer)
            })
        // The emitted data is passed as the content of the more-information screen, with the TEXT
        // lookup code and the request-content title.
        viewModel.goToReadMoreLiveData.observe(viewLifecycleOwner, Observer { data ->
            requireView().findNavController().navigate(
                R.id.next_more_info,
                MoreInformationFragmentArgs(
                    MoreInformation(
                        getString(R.string.request_content),
                        TextLookUpCodes.TEXT,
                        IndividualService.EJAR_PROCESS,
                        data
                    )
                ).toBundle()
            )
        })

        // The first value drives the Evdara terms footer and the second the brokerage disclaimer;
        // the buttons follow both.
        viewModel.checkboxStatesLiveData.observe(viewLifecycleOwner, Observer {

            requireView().findViewById<TermsAndConditionsFooter>(R.id.evdaraTermsAndConditions)
                .setCheckBoxState(it.first)

            requireView().findViewById<TermsAndConditionsFooter>(R.id.brokerageDisclaimer)
                .setCheckBoxState(it.second)

            // Accept needs both states true. When the brokerage disclaimer is hidden, its state is
            // forced to true on success, so only the Evdara terms gate it.
            requireView().findViewById<Button>(R.id.acceptButton).isEnabled =
                it.first && it.second

            // Reject copies accept's enabled state, so rejecting also needs both checkbox states
            // to be true.
            requireView().findViewById<Button>(R.id.rejectButton).isEnabled =
                requireView().findViewById<Button>(R.id.acceptButton).isEnabled

        })

    }

    /**
     * Installs the layout's toolbar as the activity's action bar, titled with the details string
     * and with the up arrow shown. It calls requireView, so it works only after the view is
     * created.
     */
    fun setupToolbar() {
        nonNullActivity.setSupportActionBar(requireView().findViewById<Toolbar>(R.id.toolbar))

        nonNullActivity.supportActionBar?.title = getString(R.string.details)

        nonNullActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

}
