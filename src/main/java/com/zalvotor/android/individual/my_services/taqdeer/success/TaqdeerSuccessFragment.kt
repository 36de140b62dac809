/*
 * Shows the success screen for a Taqdeer request by handing the shared ServiceSuccessFragment a
 * TaqdeerSuccessViewModel. The view model is created once, on the first call to getViewModel or
 * requireViewModel, and is scoped to this fragment, so later calls return the same instance.
 */
package com.zalvotor.android.individual.my_services.taqdeer.success

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.zalvotor.android.individual.gov.service.success.ServiceSuccessFragment
import com.zenrenex.common.gov.success.ServiceSuccessViewModel
import com.zenrenex.data.model.Transaction
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.direct

class TaqdeerSuccessFragment : ServiceSuccessFragment() {

  // The view model factory is resolved from Kodein on first access
  private val viewModel: Lazy<TaqdeerSuccessViewModel> = lazy {
    val factory: ViewModelProvider.Factory = direct.dkodein
        .Instance(TT(object : TypeReference<ViewModelProvider.Factory>() {}), null)
    ViewModelProviders.of(this, factory).get(TaqdeerSuccessViewModel::class.java)
  }

  override fun getViewModel(): ServiceSuccessViewModel<out Transaction> = requireViewModel()

  fun requireViewModel(): TaqdeerSuccessViewModel = viewModel.value
}
