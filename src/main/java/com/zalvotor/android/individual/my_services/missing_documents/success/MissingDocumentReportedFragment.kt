/*
 * Shows the success screen after missing documents are reported, using the base success fragment
 * but giving it its own view model, and moves on to the replace-documents flow when that view
 * model emits. The base class reaches the view model through getViewModel. Each value from
 * goNextLiveData carries the summary and beneficiary, which are sent onward with the civil-affairs
 * sector and false as the fourth argument, and the host activity is then finished.
 */
package com.zalvotor.android.individual.my_services.missing_documents.success

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation

import com.zalvotor.android.data.repository.appointment.Sector
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.appointment.create.CreateAppointmentActivityArgs
import com.zalvotor.android.individual.gov.service.success.ServiceSuccessFragment
import com.zalvotor.android.individual.my_services.missing_documents.review.MissingDocumentSuccessViewObject
import com.zenrenex.common.gov.success.ServiceSuccessViewModel
import com.zenrenex.data.model.Transaction

import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance

class MissingDocumentReportedFragment : ServiceSuccessFragment() {

  // Built with the ViewModelProvider.Factory supplied by Kodein
  val reportedViewModel: MissingDocumentsReportedViewModel by lazy {
    // Created on first access and kept for this fragment. The cast throws ClassCastException if
    // the fragment does not implement KodeinAware.
    ViewModelProviders.of(this, (this as KodeinAware).direct.instance<ViewModelProvider.Factory>())[MissingDocumentsReportedViewModel::class.java]
  }

  override fun getViewModel(): ServiceSuccessViewModel<out Transaction> {
    // Returns the same lazy instance, so the base class and this fragment share one view model.
    return this.reportedViewModel
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Observing with the view lifecycle drops the observer when the view is destroyed, so a
    // recreated view does not add a second navigation handler.
    reportedViewModel.goNextLiveData.observe(this.viewLifecycleOwner, Observer<MissingDocumentSuccessViewObject> {
      Navigation.findNavController(view).navigate(R.id.next_replace_documents,
          CreateAppointmentActivityArgs(it.missingDocumentSummary, it.missingDocumentBeneficiary,
              Sector.CIVIL_AFFAIRS, false).toBundle())
      // Finishing happens after navigate has been called. If the fragment is already detached,
      // activity is null and nothing is finished.
      activity?.finish()
    })
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
  }
