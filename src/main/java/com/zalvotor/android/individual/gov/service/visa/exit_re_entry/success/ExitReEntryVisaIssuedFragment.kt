/*
 * Shows the success screen for an issued exit re-entry visa by handing the base
 * ServiceSuccessFragment its view model, then reacts to the visa-confirmation intent that view
 * model publishes. A non-null intent is started to open the confirmation, while a null one shows a
 * snackbar that offers to search the store for a PDF reader. The observer is bound to the view
 * lifecycle, so it is removed when the view is destroyed and attached again when the view is
 * rebuilt.
 */
package com.zalvotor.android.individual.gov.service.visa.exit_re_entry.success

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
import org.kodein.di.direct
import org.kodein.di.generic.instance

class ExitReEntryVisaIssuedFragment : ServiceSuccessFragment() {

    /**
     * Built once on first access and scoped to this fragment, with the factory resolved from the
     * Kodein container, so every later call returns the same view model.
     */
    private val viewModelLazy by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>()).get(ExitReEntryVisaIssuedViewModel::class.java)
    }

    /**
     * Hands the base class the same instance that is observed below, so both work on one shared
     * state.
     */
    override fun getViewModel(): ServiceSuccessViewModel<out Transaction> = obtainViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An intent already held when the view is created was handled before and is not started again.
        val handledIntent = obtainViewModel().watchVisaConfirmation().value
        obtainViewModel().watchVisaConfirmation().observe(viewLifecycleOwner, object : Observer<Intent?> {
            override fun onChanged(intent: Intent?) {
                // Compares by identity, so only the exact Intent object replayed to a new observer
                // is skipped, while any newly published intent, even an equal one, is still
                // started.
                if (intent != null && intent === handledIntent) return
                when (intent) {
                    null -> {
                        // The snackbar action builds a market: URI search query and opens it with
                        // ACTION_VIEW.
                        Snackbar.make(view, R.string.label_get_a_pdf_viewer, Snackbar.LENGTH_LONG).setAction(R.string.action_get_pdf) {
                            val marketUri = Uri.parse("market://search?q=pdf reader")

                            startActivity(Intent(Intent.ACTION_VIEW, marketUri))
                        }.show()
                    }

                    else -> {
                        // Uses the nullable context, so nothing is started if the fragment is no
                        // longer attached.
                        context?.startActivity(intent)
                    }
                }
            }
        })
    }

    private fun obtainViewModel() = viewModelLazy

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
