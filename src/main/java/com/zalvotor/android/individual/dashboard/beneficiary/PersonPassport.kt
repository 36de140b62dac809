/*
 * Supplies the dependency sub-module and navigation step for a beneficiary-loading fragment that
 * serves passport services. The module binds a state renderer, a person-to-beneficiary mapper, a
 * use case built from those pieces, and a tagged view model that loads the person named by the
 * current timeline entry. Once a beneficiary is loaded, `navigate` picks the passport screen from
 * the entry's service type and hands it the beneficiary as navigation arguments.
 */
package com.zalvotor.android.individual.dashboard.beneficiary

import androidx.navigation.Navigation
import com.zalvotor.android.data.model.Beneficiary
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.PersonDetails
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.dashboard.beneficiary.usecase.GetBeneficiary
import com.zalvotor.android.individual.dashboard.beneficiary.usecase.Mapper
import com.zalvotor.android.individual.gov.service.passport.renew.RenewPassportActivityArgs
import com.zalvotor.android.individual.gov.service.passport.update.UpdatePassportActivityArgs
import com.zalvotor.android.individual.sponsoree.profile.usecase.GetPersonInput
import com.zenrenex.common.extensions.getNonNullActivity
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.view.renderer.StateRenderer
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class PersonPassport : LoadBeneficiaryFragment() {
    override fun createSubModule() = Kodein.Module("LoadBeneficiarySubModule") {
        // Bound with a provider, so each lookup builds a new renderer attached to the current
        // activity.
        bind<StateRenderer<Beneficiary>>() with provider {
            StateRenderer(
                getNonNullActivity(),
                instance(),
                1,
                loadingAnimation = R.drawable.individual_anim_loading_primary
            )
        }
        bind<Mapper<PersonDetails>>() with provider {
            Mapper.PersonToBeneficiaryMapper
        }
        // Wraps the person-details use case resolved from the enclosing container with the mapper
        // bound above, so callers get a Beneficiary instead of PersonDetails.
        bind<AsyncUseCase<GetPersonInput, Beneficiary>>() with provider {
            val auc: AsyncUseCase<GetPersonInput, PersonDetails> = instance()
            val mapper: Mapper<PersonDetails> = instance()
            GetBeneficiary(auc, mapper)
        }
        // Bound under the class simple name as a tag, so a lookup must pass that same tag to
        // resolve this binding.
        bind<LoadBeneficiaryViewModel<GetPersonInput>>(
            tag = LoadBeneficiaryViewModel::class.java.simpleName
        ) with provider {
            // The timeline entry is read when the provider runs, not when the module is created.
            // For example, an empty sponsoreeId with dependentId "D1" loads "D1".
            val entry = timelineEntry
            // Fall back to the dependent id when no sponsoree id is set
            val id = if (entry.sponsoreeId.isEmpty()) entry.dependentId else entry.sponsoreeId
            LoadBeneficiaryViewModel(
                getBeneficiary = instance(),
                id = GetPersonInput(id, false),
                errorHandler = instance()
            )
        }
    }

    /**
     * Chooses the destination from the entry's service, not from the beneficiary.
     */
    override fun navigate(beneficiary: Beneficiary) {
        when (timelineEntry.evdaraService) {
            IndividualService.PASSPORT_RENEW -> {
                Navigation.findNavController(requireView()).navigate(
                    R.id.next_renew_passport,
                    RenewPassportActivityArgs(
                        beneficiary
                    ).toBundle()
                )
            }
            IndividualService.PASSPORT_MINOR_RENEW -> {
                // Mutates the caller's beneficiary before it is packed into the arguments, so the
                // shared renew screen receives it flagged as a minor.
                beneficiary.isMinor = true
                Navigation.findNavController(requireView()).navigate(
                    R.id.next_renew_passport,
                    RenewPassportActivityArgs(
                        beneficiary
                    ).toBundle()
                )
            }
            IndividualService.PASSPORT_UPDATE -> {
                Navigation.findNavController(requireView()).navigate(
                    R.id.next_update_passport,
                    UpdatePassportActivityArgs(
                        beneficiary
                    ).toBundle()
                )
            }
            else -> {
                // Any other service leaves the screen instead of navigating forward.
                Navigation.findNavController(requireView()).popBackStack()
            }
        }
    }
}
