/*
 * Sets up a beneficiary-loading fragment for the iqama renewal flow. It supplies a dependency
 * sub-module that wires a StateRenderer, a mapper from UserDetailed to Beneficiary, a
 * GetBeneficiary use case and a view model. Every binding uses a provider, so each lookup builds a
 * new instance. navigate then hands a Beneficiary to the renewal destination as arguments.
 */
package com.zalvotor.android.individual.dashboard.beneficiary

import androidx.navigation.Navigation
import com.zalvotor.android.data.model.Beneficiary
import com.zalvotor.android.data.model.UserDetailed
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.dashboard.beneficiary.usecase.GetBeneficiary
import com.zalvotor.android.individual.dashboard.beneficiary.usecase.Mapper
import com.zalvotor.android.individual.gov.service.renew_iqama.RenewIqamaActivityArgs
import com.zenrenex.common.extensions.nonNullActivity
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class UserRenewIqama : LoadBeneficiaryFragment() {

    override fun createSubModule() = Kodein.Module("LoadBeneficiarySubModule") {
        bind<StateRenderer<Beneficiary>>() with provider {
            StateRenderer(
                nonNullActivity,
                instance(),
                1,
                loadingAnimation = R.drawable.individual_anim_loading_primary
            )
        }
        bind<Mapper<UserDetailed>>() with provider { Mapper.UserToBeneficiaryMapper }
        bind<AsyncUseCase<Boolean, Beneficiary>>() with provider {
            // The second dependency is resolved by type from this or an enclosing module.
            GetBeneficiary(
                instance<AsyncUseCase<Boolean, UserDetailed>>(),
                instance()
            )
        }
        // view models are tagged with their simple class name
        bind<LoadBeneficiaryViewModel<Boolean>>(LoadBeneficiaryViewModel::class.java.simpleName) with provider {
            LoadBeneficiaryViewModel(
                instance<AsyncUseCase<Boolean, Beneficiary>>(),
                false,
                instance()
            )
        }
    }

    override fun navigate(beneficiary: Beneficiary) {
        // requireView throws when the fragment has no view, so this call is only valid between
        // view creation and onDestroyView.
        Navigation.findNavController(requireView())
                .navigate(
                    R.id.next_renew_iqama, RenewIqamaActivityArgs(beneficiary).toBundle()
                )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
