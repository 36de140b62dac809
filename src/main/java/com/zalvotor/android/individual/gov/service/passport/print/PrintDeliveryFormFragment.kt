/*
 * Shows the print delivery form screen and displays the states of two LiveData streams from
 * PrintDeliveryViewModel through injected StateRenderers. A passport PDF result opens a viewer
 * Intent and finishes the activity. If there is no Intent, a snackbar offers a store search for a
 * PDF reader. Loading hides the toolbar, and both error handlers show it again with a full-screen
 * message. The passport error also offers a retry that downloads again.
 */
package com.zalvotor.android.individual.gov.service.passport.print

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.createPrintDeliveryFormModule
import com.google.android.material.snackbar.Snackbar
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.extensions.setupFullScreenErrorMessage
import com.zenrenex.common.extensions.setupFullScreenErrorMessageWithRetry
import com.zenrenex.common.view.BaseFragment
import com.zenrenex.common.view.renderer.StateRenderer
import kotlinx.android.synthetic.main.fragment_print_delivery_form.*
import org.kodein.di.Kodein
import org.kodein.di.generic.instance

class PrintDeliveryFormFragment : BaseFragment() {

    /**
     * These are resolved lazily from Kodein when first read, so they are ready only after the
     * fragment's injection is set up.
     */
    private val viewModel: PrintDeliveryViewModel by instance()
    private val noPdfAvailableRenderer: StateRenderer<Unit> by instance()
    private val passportPdfRenderer: StateRenderer<Intent> by instance()

    override fun getLayoutRes(): Int = R.layout.fragment_print_delivery_form

    override fun createModule(): Kodein.Module = createPrintDeliveryFormModule()

    override fun onDestroyView() {
        viewModel.watchNoPdf().removeObservers(this)
        viewModel.watchPassportPdf().removeObservers(this)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Setting a listener replaces the view's own inset handling, so insets pass through
        // unchanged and no fitsSystemWindows padding is applied.
        view.run {
            requestApplyInsets()
            setOnApplyWindowInsetsListener { _, insets -> insets }
        }
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        noPdfAvailableRenderer.initialiseViews(view)
        // This renderer has no loading handler, so its error path only restores the toolbar and
        // shows a message without retry.
        noPdfAvailableRenderer.doOnError { error, details, action ->
            toolbar.visibility = View.VISIBLE
            view.setupFullScreenErrorMessage(
                error.text(requireContext()),
                details.text(requireContext()),
                action
            ) {}
        }
        passportPdfRenderer.initialiseViews(view)
        // The toolbar is hidden here, so each error handler below must set it back to visible.
        passportPdfRenderer.doOnLoading {
            toolbar.visibility = View.GONE
        }.doOnSuccess { intent: Intent? ->
            intent?.also { pdfIntent ->
                context?.startActivity(pdfIntent)
                // This runs only straight after starting the viewer; the snackbar branch keeps
                // the screen open.
                activity?.finish()
            }
                ?: Snackbar.make(view, R.string.label_get_a_pdf_viewer, Snackbar.LENGTH_LONG)
                    .setAction(R.string.action_get_pdf) {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("market://search?q=pdf reader")
                            )
                        )
                    }.show()
        }.doOnError { error, details, action ->
            toolbar.visibility = View.VISIBLE
            view.setupFullScreenErrorMessageWithRetry(
                error.text(requireContext()),
                details.text(requireContext()),
                action
            ) {
                // The retry result comes back through watchPassportPdf and is rendered again by
                // passportPdfRenderer.
                viewModel.downloadPassportPdf()
            }
        }
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // are added again on the next onViewCreated.
        viewModel.watchPassportPdf().observe(viewLifecycleOwner, Observer {
            it.render(passportPdfRenderer)
        })
        viewModel.watchNoPdf().observe(viewLifecycleOwner, Observer {
            it.render(noPdfAvailableRenderer)
        })
    }

    fun setupToolbar() {
        // The toolbar must become the support action bar first, otherwise supportActionBar is null
        // and both blocks below do nothing.
        getNonNullActivity().setSupportActionBar(toolbar)
        getNonNullActivity().supportActionBar?.run {
            title = getString(R.string.print_form)
        }
        getNonNullActivity().supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
        }
        // This is set after setDisplayHomeAsUpEnabled so the close icon replaces the default up
        // arrow.
        toolbar.setNavigationIcon(R.drawable.ic_close_white)
    }
}
