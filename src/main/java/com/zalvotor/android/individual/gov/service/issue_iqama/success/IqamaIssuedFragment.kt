/*
 * Shows the success screen after an iqama is issued and hands the base ServiceSuccessFragment its
 * own view model. On creation it sets the hosting activity's result to RESULT_OK, carrying the
 * person id read from the injected IqamaTransaction. Once the view exists, it observes the view
 * model's delivery stream. Each emitted action runs against the root view, and then the activity
 * is finished.
 */
package com.zalvotor.android.individual.gov.service.issue_iqama.success

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.zalvotor.android.data.model.IqamaTransaction
import com.zalvotor.android.individual.gov.service.success.ServiceSuccessFragment
import com.zenrenex.common.gov.success.ServiceSuccessViewModel
import com.zenrenex.data.model.Transaction
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * Intent extra key for the returned person id; it is the same string as the "personId" navigation
 * argument key.
 */
const val IQAMA_ISSUED_PERSON_ID = "personId"

class IqamaIssuedFragment : ServiceSuccessFragment() {

  /**
   * Lazy, so the factory is resolved from the Kodein container only on first use, after the
   * fragment is attached.
   */
  private val viewModel by lazy {
    ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>()).get(IqamaIssuedViewModel::class.java)
  }
  private val iqamaTransaction: IqamaTransaction by instance()

  override fun getViewModel(): ServiceSuccessViewModel<out Transaction> {
    return viewModel
  }


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // This is null if any link in the chain is missing, and then an empty string is returned
    // instead.
    val personId = iqamaTransaction.iqamaDetailsInfo?.person?.id?.value
    val data = Intent().apply {
      putExtra(IQAMA_ISSUED_PERSON_ID, personId ?: "")
    }
    // The result is set here, before any finish call from the observer below, so the caller always
    // receives it.
    activity?.setResult(Activity.RESULT_OK,data)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Bound to viewLifecycleOwner, so it stops when the view is destroyed. Each emission is a
    // function taking a View; it is applied to the root view before the activity closes.
    viewModel.watchDelivery().observe(viewLifecycleOwner, Observer {
      it(view)
      activity?.finish()
    })
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

}
