/*
 * Builds the dependency module, navigation graph and step titles that StepActivity uses to run a
 * step-by-step flow for creating a sector-visit authorization. The module fixes the flow's
 * context: a personal beneficiary, the sector-visit service and identity type, the navigators, and
 * which ID classes are accepted. Sector loading is wrapped in RefreshTokenUseCase, and a single
 * picker view model is built from these bindings.
 */
package com.zalvotor.android.individual.my_services.authorization.for_sector_visit

import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.Id
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.SamisIdentityServicesTypeModel
import com.zalvotor.android.data.model.Sector
import com.zalvotor.android.data.model.ServiceBeneficiary
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.validation.EvdaraIndividualNavigator
import com.zalvotor.android.individual.my_services.authorization.for_sector_visit.select_sector.picker.SectorPickerViewModel
import com.zalvotor.android.individual.my_services.authorization.for_sector_visit.select_sector.picker.usecase.GetSectors
import com.zalvotor.android.individual.my_services.authorization.for_service.person.AuthorisationNavigator
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.common.usecase.RefreshTokenUseCase
import com.zenrenex.common.view.step.StepActivity
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

class CreateSectorVisitAuthorizationActivity : StepActivity() {
    override fun provideModule() =
        Kodein.Module("CreateSectorVisitAuthorizationModule", false) {
            bind<ServiceBeneficiary>() with provider { ServiceBeneficiary(beneficiaryType = BeneficiaryType.PERSONAL) }
            bind<List<IndividualService>>() with provider { listOf(IndividualService.SECTOR_VISIT_AUTHORIZATION) }
            bind<EvdaraIndividualNavigator>() with provider { EvdaraIndividualNavigator.CreateAuthorization }
            bind<AuthorisationNavigator>() with provider { AuthorisationNavigator.SectorVisitAuthorizationNavigator }
            bind<SamisIdentityServicesTypeModel>() with provider { SamisIdentityServicesTypeModel.SECTOR_VISIT_AUTHORIZATION }
            // These three bindings share the types Int or List and differ only by tag, so each
            // lookup must pass the matching tag.
            bind<Int>(tag = "action_title") with provider { R.string.select_sector }
            bind<Int>(tag = "allowed_id_error") with provider { R.string.alert_authorized_person_not_saudi }
            // Only the citizen ID class is listed; the error string bound above is the resource
            // paired with this rule.
            bind<List<Class<out Id>>>(tag = "allowed_ids") with provider { listOf(Id.CitizenId::class.java) }
            // Sectors are loaded through a use case that refreshes the access token when needed
            bind<AsyncUseCase<Unit, List<Sector>>>() with provider {
                val getSectors: AsyncUseCase<Unit, List<Sector>> = GetSectors(instance())
                // The three extra dependencies are resolved from the container by type when this
                // provider runs.
                RefreshTokenUseCase(getSectors, instance(), instance(), instance())
            }
            // A singleton tagged with the class's simple name, so every lookup in this container
            // with that tag returns the same view model.
            bind<SectorPickerViewModel>(SectorPickerViewModel::class.java.simpleName) with singleton {
                SectorPickerViewModel(instance(), instance(), instance())
            }
        }

    override fun getGraphResource() = R.navigation.create_sector_visit_authorization_graph

    override fun providesSteps() = listOf(R.string.add_details, R.string.authorization_details, R.string.review_details)
}
