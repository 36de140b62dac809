/*
 * Shows the success screen after a vehicle authorization is issued and turns the PDF download into
 * an action for the user. Download states from the view model's LiveData are rendered through an
 * injected renderer. On success, a non-null intent is launched and the activity is finished. A
 * null intent instead shows a snackbar offering a market search for a PDF reader. On error, a
 * full-screen message is shown whose retry button starts the download again.
 */
package com.zalvotor.android.individual.vehicles.authorization.issue.success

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
import com.zenrenex.common.extensions.setupFullScreenErrorMessageWithRetry
import com.zenrenex.common.gov.success.ServiceSuccessViewModel
import com.zenrenex.common.view.renderer.StateRenderer
import com.zenrenex.data.model.Transaction
import org.kodein.di.direct
import org.kodein.di.generic.instance

class VehicleAuthorizationIssuedFragment : ServiceSuccessFragment() {

    /**
     * Created on first access and scoped to this fragment, so the base class and this fragment
     * share one view model instance.
     */
    private val viewModelLazy: VehicleAuthorizationIssuedViewModel by lazy {
        ViewModelProviders.of(
            this, direct.instance<ViewModelProvider.Factory>()
        )[VehicleAuthorizationIssuedViewModel::class.java]
    }

    val renderer by instance<StateRenderer<Intent?>>()

    /**
     * Hands the same vehicle view model to the base success screen.
     */
    override fun getViewModel(): ServiceSuccessViewModel<out Transaction> = getVehicleViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the renderer to this view before the callbacks are set and before any state is
        // observed.
        renderer.initialiseViews(view)

        renderer.doOnSuccess { intent ->
            if (intent != null) {
                context?.startActivity(intent)
            } else {
                // A null intent is treated as having no viewer for the PDF. The activity stays
                // open so the user can act on the snackbar.
                Snackbar.make(view, R.string.label_get_a_pdf_viewer, Snackbar.LENGTH_LONG)
                    .setAction(R.string.action_get_pdf) {
                        val url = Uri.parse("market://search?q=pdf reader")
                        startActivity(Intent(Intent.ACTION_VIEW, url))
                    }
                    .show()
            }

            // finish the activity once the viewer has been opened
            if (intent != null) activity?.finish()
        }.doOnError { t, m, l ->

            // display the error message and allow the user to retry the download
            view.setupFullScreenErrorMessageWithRetry(
                t.text(requireContext()), m.text(requireContext()), l
            ) {
                // Retrying only re-triggers the download. Its new state arrives through the
                // LiveData observed below.
                getVehicleViewModel().downloadPdf()
            }
        }

        // Observing with viewLifecycleOwner stops rendering once the view is destroyed, even while
        // the fragment itself lives on.
        getVehicleViewModel().downloadPdfLiveData.observe(viewLifecycleOwner, Observer {
            it.render(renderer)
        })
    }

    fun getVehicleViewModel() = viewModelLazy
}
