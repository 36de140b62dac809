/*
 * Shows the visa-extension success screen by reusing ServiceSuccessFragment and giving it a
 * VisaExtendedViewModel as its view model.
 */
package com.zalvotor.android.individual.my_services.visit_visas.extend.success

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.zalvotor.android.individual.gov.service.success.ServiceSuccessFragment
import com.zenrenex.common.gov.success.ServiceSuccessViewModel
import com.zenrenex.data.model.Transaction
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.direct

class VisaExtendedFragment : ServiceSuccessFragment() {

  override fun getViewModel(): ServiceSuccessViewModel<out Transaction> = visaViewModel
  /**
   * The view model is built lazily on the first getViewModel call, using a
   * ViewModelProvider.Factory taken from the Kodein container, so that factory must know how to
   * create VisaExtendedViewModel.
   */
  private val visaViewModel: VisaExtendedViewModel by lazy {
    ViewModelProviders.of(
        this,
        direct.dkodein.Instance(TT(object : TypeReference<ViewModelProvider.Factory>() {}), null)
    ).get(VisaExtendedViewModel::class.java)
  }
}
