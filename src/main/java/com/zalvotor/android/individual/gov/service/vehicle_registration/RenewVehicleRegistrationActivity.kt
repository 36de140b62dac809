package com.zalvotor.android.individual.gov.service.vehicle_registration

import android.os.Bundle
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.ServiceBeneficiary
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.validation.EvdaraIndividualNavigator
import com.zenrenex.common.view.step.StepActivity
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.provider

/**
 * Renews the registration of one of the user's vehicles: service validation, then the review
 * with the fees, then the success screen.
 */
class RenewVehicleRegistrationActivity : StepActivity() {

    private val args by lazy {
        RenewVehicleRegistrationActivityArgs.fromBundle(intent?.extras ?: Bundle())
    }

    override fun getGraphResource(): Int = R.navigation.renew_vehicle_registration_graph

    override fun provideModule(): Kodein.Module = Kodein.Module("RenewVehicleRegistrationModule") {
        bind<List<IndividualService>>() with provider { listOf(args.individualService) }
        bind<EvdaraIndividualNavigator>() with provider {
            EvdaraIndividualNavigator.RenewVehicleRegistrationNavigator
        }
        bind<ServiceBeneficiary>() with provider {
            ServiceBeneficiary(beneficiaryType = BeneficiaryType.PERSONAL)
        }
        // The review step's view model takes the vehicle id as its only untagged String.
        bind<String>() with provider { args.vehicleId }
    }

    override fun providesSteps(): List<Int> = listOf(R.string.review_details)

    override var closeServiceDestinations: List<Int> = listOf(
        R.id.more_information,
        R.id.fragment_service_validation,
        R.id.fragment_vehicle_registration_renewed
    )
}
