/*
 * Sets up a step-based screen for creating a service authorization: a Kodein module fixes the
 * beneficiary as personal and the service as service authorization, and also supplies navigators,
 * a title, an error string, an expired-OTP renderer and the accepted id classes, while
 * StepActivity gets three step labels and a navigation graph.
 */
package com.zalvotor.android.individual.my_services.authorization.for_service

import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.Id
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.SamisIdentityServicesTypeModel
import com.zalvotor.android.data.model.ServiceBeneficiary
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.validation.EvdaraIndividualNavigator
import com.zalvotor.android.individual.my_services.authorization.for_service.person.AuthorisationNavigator
import com.zenrenex.common.logout.LogoutManager
import com.zenrenex.common.view.renderer.StateRenderer
import com.zenrenex.common.view.step.StepActivity
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class CreateServiceAuthorizationActivity: StepActivity(){

    /**
     * Every binding uses provider, so each lookup builds a fresh instance instead of sharing one.
     */
    override fun provideModule() = Kodein.Module("CreateServiceAuthorizationModule") {
        bind<ServiceBeneficiary>() with provider { ServiceBeneficiary(beneficiaryType = BeneficiaryType.PERSONAL) }
        bind<List<IndividualService>>() with provider { listOf(IndividualService.SERVICE_AUTHORIZATION) }
        bind<EvdaraIndividualNavigator>() with provider { EvdaraIndividualNavigator.CreateAuthorization }
        bind<AuthorisationNavigator>() with provider { AuthorisationNavigator.ServiceAuthorizationNavigator }
        bind<SamisIdentityServicesTypeModel>() with provider { SamisIdentityServicesTypeModel.SERVICE_AUTHORIZATION }
        // The two Int bindings differ only by tag, so the tag strings must match those used where
        // they are injected.
        bind<Int>("action_title") with provider { R.string.select_services }
        bind<Int>("allowed_id_error") with provider { R.string.alert_authorized_person_not_saudi_not_resident }
        // The renderer holds this activity and resolves LogoutManager from the same container, so
        // that type must be bound elsewhere.
        bind<StateRenderer<Unit>>("ExpiredOtp") with provider {
            StateRenderer<Unit>(
                activity = this@CreateServiceAuthorizationActivity,
                logoutManager = instance<LogoutManager>()
            )
        }
        // Only the CitizenId and ResidentId classes are listed.
        bind<List<Class<out Id>>>("allowed_ids") with provider { listOf(Id.CitizenId::class.java, Id.ResidentId::class.java) }
    }

    /**
     * The labels are listed in the order the steps run.
     */
    override fun providesSteps(): List<Int> = listOf(
        R.string.add_details, R.string.authorization_details, R.string.review_details
    )

    override fun getGraphResource(): Int = R.navigation.service_authorization_graph
}
