/*
 * Shows the review step of a Muqeem print request and sends the request once the user accepts the
 * terms. The view model drives three independent streams, and each is drawn by its own
 * StateRenderer. The review state either lists the items or shows an expiry warning. The
 * transaction state either navigates to the success screen or shows a floating error. The PDF
 * state either opens a viewer or offers a snackbar. In onViewCreated, each renderer is bound to
 * the view and given its callbacks before its stream is observed, so the first delivered state
 * already has handlers.
 */
package com.zalvotor.android.individual.gov.service.muqeem_print.review

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.widget.Button
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.common.more_information.MoreInformation
import com.zalvotor.android.individual.common.more_information.MoreInformationFragmentArgs
import com.zalvotor.android.individual.common.more_information.TextLookUpCodes
import com.zalvotor.android.individual.gov.service.muqeem_print.createReviewMuqeemPrintModule
import com.zalvotor.android.individual.gov.service.muqeem_print.success.MuqeemPrintSuccessFragmentArgs
import com.google.android.material.snackbar.Snackbar
import com.zenrenex.common.decoration.SectionItemDecoration
import com.zenrenex.common.error.showFloatingError
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.extensions.setReadMoreClickListener
import com.zenrenex.common.extensions.setupFullScreenErrorMessage
import com.zenrenex.common.extensions.setupFullScreenErrorMessageWithRetry
import com.zenrenex.common.gov.validation.info.InfoFactory
import com.zenrenex.common.view.BaseFragment
import com.zenrenex.common.view.adapter2.ItemAdapter2
import com.zenrenex.common.view.renderer.StateRenderer
import com.zenrenex.common.widget.TermsAndConditionsFooter
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * Implements OnCheckedChangeListener so the terms footer can report checkbox toggles straight to
 * this fragment, which registers itself in setupTermsAndConditions.
 */
class ReviewMuqeemPrintFragment : BaseFragment(), CompoundButton.OnCheckedChangeListener {
    override fun createModule() = createReviewMuqeemPrintModule()

    /**
     * Returning the insets untouched replaces the root view's own onApplyWindowInsets handling, so
     * the root neither consumes the insets nor pads itself with them.
     */
    private object InsetsPassThroughListener : View.OnApplyWindowInsetsListener {
        override fun onApplyWindowInsets(v: View?, insets: WindowInsets?): WindowInsets? {
            return insets
        }
    }

    /**
     * Lazy, so the provider is first built when getViewModel is called from onViewCreated. The
     * factory comes from the dependency container, and the view model is scoped to this fragment.
     */
    private val viewModelDelegate by lazy {
        ViewModelProviders.of(this, direct.instance())[ReviewMuqeemPrintViewModel::class.java]
    }

    private val rendererDelegate: StateRenderer<PrintMuqeemViewState> by instance()

    private val infoFactoryDelegate: InfoFactory by instance()

    private val transactionRendererDelegate: StateRenderer<MuqeemPrintTransactionViewObject> by instance()

    /**
     * Its success value can be null; the success callback below handles a null Intent separately.
     */
    private val pdfRendererDelegate: StateRenderer<Intent> by instance()

    fun getInfoFactory(): InfoFactory {
        return infoFactoryDelegate
    }

    fun getTransactionRenderer(): StateRenderer<MuqeemPrintTransactionViewObject> {
        return transactionRendererDelegate
    }

    fun getPdfRenderer(): StateRenderer<Intent> {
        return pdfRendererDelegate
    }

    fun getViewModel(): ReviewMuqeemPrintViewModel {
        return viewModelDelegate
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_review_muqeem_print
    }

    fun getRenderer() = rendererDelegate

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        updateTermsButtonState()
    }

    /**
     * The submit button simply mirrors the checkbox. An unchecked box gives setButtonState(false),
     * and checking it gives setButtonState(true).
     */
    fun updateTermsButtonState() {
        val termsAndConditionsFooter =
            requireView().findViewById<TermsAndConditionsFooter>(R.id.termsAndConditionsFooter)
        termsAndConditionsFooter.setButtonState(termsAndConditionsFooter.isCheckBoxSelected())
    }

    fun setupToolbar(title: String) {
        // Use the toolbar as the action bar
        getNonNullActivity(this).setSupportActionBar(requireView().findViewById(R.id.toolbar) as Toolbar)
        // This must follow setSupportActionBar, because supportActionBar refers to the toolbar
        // only after it is installed.
        getNonNullActivity(this).supportActionBar?.title = title
        getNonNullActivity(this).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The close drawable is set after up navigation is enabled, so it fills the navigation
        // slot instead of the default up arrow.
        requireView().findViewById<Toolbar>(R.id.toolbar)
            .setNavigationIcon(R.drawable.ic_close_white)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The insets request is dispatched on a later pass, so the listener set on the next line
        // is already in place when the insets arrive.
        view.requestApplyInsets()
        view.setOnApplyWindowInsetsListener(InsetsPassThroughListener)

        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(context)

        requireView().findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(
            SectionItemDecoration(requireView().findViewById<RecyclerView>(R.id.recyclerView).context)
        )

        // Must run before the observers are attached at the end of this method. The stream keeps
        // its latest state and delivers it on observe, so whatever initialize produces is still
        // rendered.
        getViewModel().initialize()

        setupTermsAndConditions()

        setupToolbar(getInfoFactory().startUpTitle().text(requireContext()))

        requireView().findViewById<TextView>(R.id.reviewInformationTitleTextView).text = getInfoFactory().startUpSubtitle().text(requireContext())

        // Renderers look up their views here, so this has to come before their callbacks can be
        // triggered.
        getRenderer().initialiseViews(view)
        // An expired Muqeem shows only the warning, and the adapter is not set, so the list stays
        // empty. Otherwise the warning is hidden and the result items fill the list.
        getRenderer().doOnSuccess { result ->
            if (result.isMuqeemExpired) {
                showExpiryWarning(result.expiryMessage.text(requireContext()))
            } else {
                requireView().findViewById<View>(R.id.warningView).visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter =
                    ItemAdapter2(result.items)

            }
        }.doOnError { title, message, errorCode ->
            setupFullScreenErrorMessageWithRetry(
                view,
                title.text(requireContext()),
                message.text(requireContext()),
                errorCode
            ) {
                // Retry calls initProcess, not initialize, to rebuild the review state.
                getViewModel().initProcess()
            }
        }

        getTransactionRenderer().initialiseViews(view)
        // A successful transaction result carries the id and transaction that are passed on to the
        // success screen.
        getTransactionRenderer().doOnSuccess { result ->
            navigateToSuccess(result)
        }.doOnError { title, message, errorCode ->
            // This renderer keeps the error view hidden (showsErrorDialog): the refusal shows in a
            // dialog over the review, from which the request can be sent again.
            activity?.showFloatingError(
                title.text(requireContext()),
                message.text(requireContext()),
                errorCode
            )
        }

        // Each emitted state renders itself through the given renderer. Using viewLifecycleOwner
        // detaches the observer when the view is destroyed, not only when the fragment is.
        getViewModel().watch().observe(viewLifecycleOwner, Observer { viewState ->
            viewState.render(getRenderer())
        })

        getViewModel().watchTransaction().observe(viewLifecycleOwner, Observer { viewState ->
            viewState.render(getTransactionRenderer())
        })

        getPdfRenderer().initialiseViews(view)
        // The activity is finished only after starting the viewer; the snackbar branch keeps the
        // screen open.
        getPdfRenderer().doOnSuccess { pdfIntent: Intent? ->
            view.findViewById<NestedScrollView>(R.id.contentView).visibility = View.GONE

            if (pdfIntent != null) {
                context?.startActivity(pdfIntent)
                activity?.finish()
            } else {
                // With no intent to start, the screen stays up and the snackbar action opens a
                // market search URI instead.
                Snackbar.make(view, R.string.label_get_a_pdf_viewer, Snackbar.LENGTH_LONG)
                    .setAction(R.string.action_get_pdf) {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("market://search?q=pdf reader")
                            )
                        )
                    }
                    .show()
            }
        }.doOnError { title, message, errorCode ->
            setupFullScreenErrorMessage(
                view,
                title.text(requireContext()),
                message.text(requireContext()),
                errorCode, NoRetryAction
            )
        }

        getViewModel().watchPdf().observe(viewLifecycleOwner, Observer { viewState ->
            viewState.render(getPdfRenderer())
        })
    }

    fun navigateToSuccess(viewModel: MuqeemPrintTransactionViewObject) {
        // Unlike the requireView calls elsewhere, this does nothing when the view is already gone,
        // so a late transaction result cannot throw here.
        view?.let { view ->
            val action = MuqeemPrintSuccessFragmentArgs(viewModel.id, viewModel.transaction)
            Navigation.findNavController(view).navigate(R.id.next, action.toBundle())
        }
    }

    fun setupTermsAndConditions() {
        requireView().findViewById<TermsAndConditionsFooter>(R.id.termsAndConditionsFooter)
            .also { tcFooter ->
                tcFooter.setChangeListener(this)
                // The submit button sends the print request; its enabled state is managed by
                // updateTermsButtonState.
                tcFooter.setButtonClickListener(View.OnClickListener {
                    getViewModel().requestMuqeemPrint()
                })
                tcFooter.findViewById<TextView>(R.id.termsAndConditionsTextView).also { textView ->
                    textView.setReadMoreClickListener(
                        getString(R.string.terms_and_conditions)
                    ) {
                        // The lookup code and service tell the more-information screen which terms
                        // text to load.
                        val info = MoreInformation(
                            getString(R.string.terms_and_conditions),
                            TextLookUpCodes.TC,
                            IndividualService.MUQEEM_PRINT
                        )

                        val args = MoreInformationFragmentArgs(info)

                        // Navigation starts from the clicked view, which sits in this fragment's
                        // hierarchy, so it resolves the same nav controller.
                        Navigation.findNavController(it).navigate(R.id.next_more_info, args.toBundle())
                    }
                }
            }
    }

    /**
     * Called on each expired success result. setOnClickListener replaces any earlier listener, so
     * repeated renders do not stack requests.
     */
    fun showExpiryWarning(expiryMessage: String) {
        requireView().findViewById<TextView>(R.id.warningDescriptionTextView).text = expiryMessage
        requireView().findViewById<View>(R.id.warningView).visibility = View.VISIBLE
        requireView().findViewById<Button>(R.id.warningActionButton).setOnClickListener {
            // Asks for a new Muqeem instead of printing the expired one.
            getViewModel().requestNewMuqeem()
        }
    }

    /**
     * A shared no-op used where an error screen needs a retry action but none should occur.
     */
    private object NoRetryAction : () -> Unit {
        override fun invoke() {
            // ignored
        }
    }

    /**
     * Only delegates to BaseFragment; the observers above are released by the view lifecycle, not
     * here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
