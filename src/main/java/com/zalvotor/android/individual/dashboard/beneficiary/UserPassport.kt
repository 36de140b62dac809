/*
 * Supplies the passport flow's dependency bindings to LoadBeneficiaryFragment and routes the
 * loaded Beneficiary to the matching passport screen. createSubModule binds a renderer, a mapper
 * from UserDetailed, a GetBeneficiary use case keyed by Boolean and a LoadBeneficiaryViewModel
 * that draws those pieces back out through instance(). navigate then chooses the destination from
 * timelineEntry.evdaraService and passes the beneficiary on as a navigation argument.
 */
package com.zalvotor.android.individual.dashboard.beneficiary

import androidx.navigation.Navigation
import com.zalvotor.android.data.model.Beneficiary
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.UserDetailed
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.dashboard.beneficiary.usecase.GetBeneficiary
import com.zalvotor.android.individual.dashboard.beneficiary.usecase.Mapper
import com.zalvotor.android.individual.gov.service.passport.renew.RenewPassportActivityArgs
import com.zalvotor.android.individual.gov.service.passport.update.UpdatePassportActivityArgs
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class UserPassport: LoadBeneficiaryFragment(){
    /**
     * Every binding uses provider, so each lookup builds a fresh object instead of sharing one,
     * and each instance() argument is resolved from the surrounding Kodein container.
     */
    override fun createSubModule() = Kodein.Module("LoadBeneficiarySubModule") {
        bind<StateRenderer<Beneficiary>>() with provider {
            val activity = getNonNullActivity()
            StateRenderer<Beneficiary>(
                activity,
                instance(),
                1,
                loadingAnimation = R.drawable.individual_anim_loading_primary
            )
        }

        // The mapper is a single object, so every provider call returns that same instance.
        bind<Mapper<UserDetailed>>() with provider { Mapper.UserToBeneficiaryMapper }

        // The Boolean type argument must match the type the view model asks for, or Kodein will
        // not find this binding.
        bind<AsyncUseCase<@JvmSuppressWildcards Boolean, Beneficiary>>() with provider {
            GetBeneficiary<Boolean, UserDetailed>(instance(), instance())
        }

        // The binding is tagged, so a lookup must pass the same tag string, the class's simple
        // name, to reach it.
        bind<LoadBeneficiaryViewModel<@JvmSuppressWildcards Boolean>>(
            tag = LoadBeneficiaryViewModel::class.java.simpleName
        ) with provider {
            LoadBeneficiaryViewModel<Boolean>(
                instance(),
                false,
                instance()
            )
        }
    }

    override fun navigate(beneficiary: Beneficiary) {
        // With PASSPORT_RENEW the beneficiary goes out as passportBeneficiary, and with
        // PASSPORT_UPDATE as updatePassportBeneficiary; any other service just pops the back stack
        // and discards the beneficiary.
        when (timelineEntry.evdaraService){
            IndividualService.PASSPORT_RENEW -> {
                Navigation.findNavController(requireView()).navigate(R.id.next_renew_passport,
                    RenewPassportActivityArgs(
                        passportBeneficiary = beneficiary
                    ).toBundle()
                )}
            IndividualService.PASSPORT_UPDATE -> {
                Navigation.findNavController(requireView()).navigate(R.id.next_update_passport,
                    UpdatePassportActivityArgs(
                        updatePassportBeneficiary = beneficiary
                    ).toBundle()
                )
            }
            else -> {
                Navigation.findNavController(requireView()).popBackStack()
            }
        }

    }
}
