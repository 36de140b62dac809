/*
 * Shows the screen after a passport renewal, handing the base fragment a PassportRenewedViewModel
 * as its ServiceSuccessViewModel. Once the view exists it observes the view model's PDF
 * confirmation: a non-null intent is started, while null shows a Snackbar whose action opens a
 * market search for a PDF reader.
 */
package com.zalvotor.android.individual.gov.service.passport.renew.success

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

class PassportRenewedFragment : ServiceSuccessFragment() {

    // The view model factory is resolved through Kodein
    private val passportRenewedViewModel: PassportRenewedViewModel by lazy {
        // Created on first access; the factory is looked up in Kodein by type with no tag, and the
        // cast throws ClassCastException if this fragment is not KodeinAware.
        ViewModelProviders.of(
            this,
            (this as KodeinAware).direct.dkodein
                .Instance(TT(object : TypeReference<ViewModelProvider.Factory>() {}), null)
        ).get(PassportRenewedViewModel::class.java)
    }

    override fun getViewModel(): ServiceSuccessViewModel<out Transaction> = passportRenewedViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view's lifecycle, so updates stop once the view is destroyed.
        // An intent already held when the view is created was handled before and is not started again.
        val handledIntent = passportRenewedViewModel.watchPdfConfirmation().value
        passportRenewedViewModel.watchPdfConfirmation().observe(viewLifecycleOwner, Observer { intent ->
            if (intent != null && intent === handledIntent) return@Observer
            when (intent) {
                null -> {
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
                else -> {
                    // If the fragment is no longer attached, context is null and nothing is
                    // started.
                    context?.startActivity(intent)
                }
            }
        })
    }
}
