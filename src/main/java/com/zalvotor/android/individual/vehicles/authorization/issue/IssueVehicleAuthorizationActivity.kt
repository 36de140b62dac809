package com.zalvotor.android.individual.vehicles.authorization.issue

import android.os.Bundle
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.Id
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.SamisIdentityServicesTypeModel
import com.zalvotor.android.data.model.ServiceBeneficiary
import com.zalvotor.android.data.model.VehicleInfo
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.validation.EvdaraIndividualNavigator
import com.zalvotor.android.individual.my_services.authorization.for_service.person.AuthorisationNavigator
import com.zenrenex.common.view.step.StepActivity
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.provider

/**
 * Authorizes a driver for one of the user's vehicles: service validation, the driver's id and
 * birth date, the authorization type and dates, the review, the one-time code, then the success
 * screen with the authorization PDF.
 */
class IssueVehicleAuthorizationActivity : StepActivity() {

    private val args by lazy {
        IssueVehicleAuthorizationActivityArgs.fromBundle(intent?.extras ?: Bundle())
    }

    override fun getGraphResource(): Int = R.navigation.issue_vehicle_authorization_graph

    override fun provideModule(): Kodein.Module = Kodein.Module("IssueVehicleAuthorizationModule") {
        bind<List<IndividualService>>() with provider {
            listOf(IndividualService.ADD_VEHICLE_DRIVER_AUTHORIZATION)
        }
        bind<EvdaraIndividualNavigator>() with provider {
            EvdaraIndividualNavigator.IssueVehicleAuthorizationNavigator
        }
        bind<ServiceBeneficiary>() with provider {
            ServiceBeneficiary(beneficiaryType = BeneficiaryType.PERSONAL)
        }
        // The driver step is the shared authorized-person screen.
        bind<AuthorisationNavigator>() with provider { AuthorisationNavigator.VehicleAuthorizationNavigator }
        bind<SamisIdentityServicesTypeModel>() with provider {
            SamisIdentityServicesTypeModel.VEHICLE_DRIVER_AUTHORIZATION
        }
        bind<Int>(tag = "action_title") with provider { R.string.add_details }
        bind<Int>(tag = "allowed_id_error") with provider {
            R.string.alert_authorized_person_not_saudi_not_resident
        }
        bind<List<Class<out Id>>>(tag = "allowed_ids") with provider {
            listOf(Id.CitizenId::class.java, Id.ResidentId::class.java)
        }
        // The vehicle the driver is authorized for, read by the details and the code steps.
        bind<VehicleInfo>() with provider { args.vehicleInfo }
    }

    /**
     * One title per step, in order: driver, authorization details, review.
     */
    override fun providesSteps(): List<Int> = listOf(
        R.string.add_details,
        R.string.authorization_details,
        R.string.review_details
    )

    override var closeServiceDestinations: List<Int> = listOf(
        R.id.more_information,
        R.id.fragment_service_validation,
        R.id.fragment_vehicle_authorization_issued
    )
}
