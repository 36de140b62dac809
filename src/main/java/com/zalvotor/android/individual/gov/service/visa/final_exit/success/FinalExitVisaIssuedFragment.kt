/*
 * Shows the success screen for an issued final exit visa and opens its confirmation PDF on
 * request. The base success fragment gets its view model from getViewModel, and that view model is
 * created lazily through a factory from Kodein. In onViewCreated the fragment observes the view
 * model's confirmation LiveData. A non-null intent starts the PDF viewer. A null value shows a
 * snackbar that opens a store search for a PDF reader.
 */
package com.zalvotor.android.individual.gov.service.visa.final_exit.success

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
import com.zenrenex.common.gov.success.ServiceSuccessViewModel
import com.zenrenex.data.model.Transaction
import org.kodein.di.KodeinAware
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.direct

class FinalExitVisaIssuedFragment : ServiceSuccessFragment() {

    // View model created through the factory bound in Kodein
    private val visaIssuedViewModel by lazy {
        ViewModelProviders.of(
                this,
                (this as KodeinAware).direct.dkodein
                        .Instance(TT(object : TypeReference<ViewModelProvider.Factory>() {}), null)
        ).get(FinalExitVisaIssuedViewModel::class.java)
    }

    override fun getViewModel(): ServiceSuccessViewModel<out Transaction> {
        return getFinalExitViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val visaConfirmation = getFinalExitViewModel().watchVisaConfirmation()
        // An intent already held when the view is created was handled before and is not started again.
        val handledIntent = visaConfirmation.value
        visaConfirmation.observe(viewLifecycleOwner, Observer {
            // The check compares identity, so only the exact instance held at creation is skipped.
            // A later intent is started even if it is equal to that one.
            if (it != null && it === handledIntent) return@Observer
            if (it != null) {
                // If the fragment has no context at that moment, the intent is dropped without
                // being started.
                context?.let { context -> context.startActivity(it) }
            } else {
                Snackbar.make(
                        view,
                        R.string.label_get_a_pdf_viewer,
                        Snackbar.LENGTH_LONG
                ).setAction(R.string.action_get_pdf) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pdf reader")))
                }.show()
            }
        })
    }

    fun getFinalExitViewModel(): FinalExitVisaIssuedViewModel {
        return visaIssuedViewModel
    }
}
