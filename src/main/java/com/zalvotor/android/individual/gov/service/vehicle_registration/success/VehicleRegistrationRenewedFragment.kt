/*
 * Success screen fragment that reuses the ServiceSuccessFragment layout and takes its view model
 * from a Kodein-provided factory. After the view is created, it observes deliveryLiveData. Each
 * Command it receives is run against the root view, and then the hosting activity is finished.
 */
package com.zalvotor.android.individual.gov.service.vehicle_registration.success

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.zalvotor.android.individual.gov.service.success.ServiceSuccessFragment
import com.zenrenex.common.Command
import com.zenrenex.common.gov.success.ServiceSuccessViewModel
import com.zenrenex.data.model.Transaction
import org.kodein.di.KodeinAware
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.direct

internal class VehicleRegistrationRenewedFragment : ServiceSuccessFragment() {

  // View model created through the factory provided by Kodein
  private val renewedViewModel = lazy {
    // The factory is resolved on the first read of value, not when the fragment is constructed.
    // The cast requires this fragment to be KodeinAware.
    ViewModelProviders.of(
        this,
        (this as KodeinAware).direct.dkodein.Instance(TT(object : TypeReference<ViewModelProvider.Factory>() {}), null)
    ).get(
        VehicleRegistrationRenewedViewModel::class.java
    )
  }

  /**
   * Returns the same lazy instance that onViewCreated observes, so the base class and this
   * fragment share one view model.
   */
  override fun getViewModel(): ServiceSuccessViewModel<out Transaction> =
    renewedViewModel.value

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    // Using viewLifecycleOwner removes the observer when the view is destroyed, which avoids a
    // duplicate observer if the view is recreated.
    renewedViewModel.value.deliveryLiveData.observe(
        viewLifecycleOwner, Observer<Command> {
      it(view)
      // finish is called right after the command returns, so anything the command starts must not
      // rely on this activity staying open.
      activity?.finish()
    }
    )
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

}
