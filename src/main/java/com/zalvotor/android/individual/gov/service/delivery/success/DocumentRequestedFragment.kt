/*
 * Shows the success screen after a document delivery request and, once its view exists, reacts to
 * the view model's confirmation stream. A non-null Intent is started directly, while a null value
 * shows a snackbar whose action searches the market for a PDF reader. The view model is passed to
 * ServiceSuccessFragment through getViewModel, so the base screen and this subclass work on one
 * instance.
 */
package com.zalvotor.android.individual.gov.service.delivery.success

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

class DocumentRequestedFragment : ServiceSuccessFragment() {

  // The view model factory is resolved through Kodein
  private val viewModel: DocumentRequestedViewModel by lazy {
    // The cast needs the fragment to be KodeinAware; the lookup runs on first access, and
    // ViewModelProviders keeps one view model per fragment across recreation.
    val factory = (this as KodeinAware).direct.dkodein
      .Instance(TT(object : TypeReference<ViewModelProvider.Factory>() {}), null)
    ViewModelProviders.of(this, factory).get(DocumentRequestedViewModel::class.java)
  }

  override fun getViewModel(): ServiceSuccessViewModel<out Transaction> = viewModel


  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    // Using viewLifecycleOwner drops the observer with the view, so a recreated view does not
    // stack duplicate observers.
    viewModel.watchConfirmation().observe(viewLifecycleOwner, Observer {
      if (it != null) {
        context?.startActivity(it)
      } else {
        Snackbar.make(view, R.string.label_get_a_pdf_viewer, Snackbar.LENGTH_LONG).setAction(
          R.string.action_get_pdf
        ) {
          // This uses the fragment's own startActivity, while the confirmation branch goes through
          // context and is skipped when the fragment is detached.
          startActivity(
            Intent(
              Intent.ACTION_VIEW,
              Uri.parse("market://search?q=pdf reader")
            )
          )
        }.show()
      }

    })

  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

}
