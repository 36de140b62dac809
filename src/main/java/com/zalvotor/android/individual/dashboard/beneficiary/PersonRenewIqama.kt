/*
 * Sets up the shared beneficiary-loading fragment for a person who needs an Iqama renewal, then
 * passes the resulting beneficiary on to the renewal screen. Its sub-module wires a
 * person-to-beneficiary mapper and a GetBeneficiary use case into a view model bound under the
 * view model's simple class name. navigate takes a Beneficiary and sends it as the renewal
 * screen's arguments.
 */
package com.zalvotor.android.individual.dashboard.beneficiary

import androidx.navigation.Navigation
import com.zalvotor.android.data.model.Beneficiary
import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.dashboard.beneficiary.usecase.GetBeneficiary
import com.zalvotor.android.individual.dashboard.beneficiary.usecase.Mapper
import com.zalvotor.android.individual.gov.service.renew_iqama.RenewIqamaActivityArgs
import com.zalvotor.android.individual.sponsoree.profile.usecase.GetPersonInput
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class PersonRenewIqama : LoadBeneficiaryFragment() {

  /**
   * Every binding here uses provider, so each lookup builds a new object instead of sharing one.
   */
  override fun createSubModule() = Kodein.Module("LoadBeneficiarySubModule") {

    bind<StateRenderer<Beneficiary>>() with provider {
      StateRenderer(
          getNonNullActivity(),
          instance(),
          1,
          loadingAnimation = R.drawable.individual_anim_loading_primary
      )
    }

    bind<Mapper<PersonDetails>>() with provider { Mapper.PersonToBeneficiaryMapper }

    bind<AsyncUseCase<GetPersonInput, Beneficiary>>() with provider {
      GetBeneficiary<GetPersonInput, PersonDetails>(instance(), instance())
    }

    bind<LoadBeneficiaryViewModel<GetPersonInput>>(LoadBeneficiaryViewModel::class.java.simpleName) with provider {
      // A non-empty sponsoree id is used; an empty one falls back to the dependent id. For
      // example, sponsoreeId "" with dependentId "D1" loads "D1".
      val eligibleId = when (timelineEntry.sponsoreeId.isEmpty()) {
        true -> timelineEntry.dependentId
        false -> timelineEntry.sponsoreeId
      }
      // The false flag is passed unchanged into GetPersonInput along with the chosen id.
      LoadBeneficiaryViewModel(instance(), GetPersonInput(eligibleId, false), instance())
    }
  }

  override fun navigate(beneficiary: Beneficiary) {
    // requireView throws if the fragment has no view yet, so this must run while the view exists.
    Navigation.findNavController(requireView())
        .navigate(R.id.next_renew_iqama, RenewIqamaActivityArgs(beneficiary).toBundle())
  }
}
