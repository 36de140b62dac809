/*
 * Shows the success screen for a Muqeem print request and opens the resulting PDF. The renderer
 * comes from Kodein injection, and the view model comes from the factory bound there; the same
 * view model also feeds the base screen through getViewModel. In onViewCreated the renderer is
 * first bound to the view and given its success and error callbacks. Only then is the view model's
 * PDF state observed, so each state is rendered through those callbacks.
 */
package com.zalvotor.android.individual.gov.service.muqeem_print.success

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.success.ServiceSuccessFragment
import com.google.android.material.snackbar.Snackbar
import com.zenrenex.common.error.showFloatingError
import com.zenrenex.common.gov.success.ServiceSuccessViewModel
import com.zenrenex.common.view.renderer.StateRenderer
import com.zenrenex.common.view.renderer.ViewState
import com.zenrenex.data.model.Transaction
import org.kodein.di.direct
import org.kodein.di.generic.instance

class MuqeemPrintSuccessFragment : ServiceSuccessFragment() {

    private val rendererLazy: StateRenderer<Intent> by instance()
    /**
     * The view model is built on first access and scoped to this fragment, so it outlives view
     * re-creation and keeps the PDF state across it.
     */
    private val viewModelLazy: MuqeemPrintSuccessViewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>())
            .get(MuqeemPrintSuccessViewModel::class.java)
    }

    val muqeemViewModel: MuqeemPrintSuccessViewModel
        get() = viewModelLazy

    val renderer: StateRenderer<Intent>
        get() = rendererLazy

    override fun getViewModel(): ServiceSuccessViewModel<out Transaction> {
        return muqeemViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        renderer.initialiseViews(view)
        renderer
                .doOnSuccess { intent: Intent? ->
                    if (intent != null) {
                        // A null context means the fragment is detached, and in that case the
                        // intent is dropped without any message.
                        context?.startActivity(intent)
                    } else {
                        // No app can open the PDF: offer to search the store for a viewer
                        Snackbar.make(view, R.string.label_get_a_pdf_viewer, Snackbar.LENGTH_LONG).setAction(R.string.action_get_pdf) {
                            startActivity(Intent(Intent.ACTION_VIEW).apply {
                                data = Uri.parse(
                                        "market://search?q=pdf reader"
                                )
                            })
                        }.show()
                    }
                }
                .doOnError { title, message, anchor ->
                    activity?.showFloatingError(title.text(requireContext()), message.text(requireContext()), anchor)
                }
        val pdf = muqeemViewModel.watchPdf()
        // A success already held when the view is created was handled before and is not started again.
        val handledState = pdf.value
        pdf.observe(viewLifecycleOwner, Observer { state ->
            if (state is ViewState.SuccessState && state === handledState) return@Observer
            state.render(renderer)
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
