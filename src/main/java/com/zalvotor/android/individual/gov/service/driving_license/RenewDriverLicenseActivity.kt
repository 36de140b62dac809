package com.zalvotor.android.individual.gov.service.driving_license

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
 * Renews one of the user's driving licences: service validation, the licence and the renewal
 * period, the review, then the success screen.
 */
class RenewDriverLicenseActivity : StepActivity() {

    private val args by lazy {
        RenewDriverLicenseActivityArgs.fromBundle(intent?.extras ?: Bundle())
    }

    override fun getGraphResource(): Int = R.navigation.renew_driver_license_graph

    override fun provideModule(): Kodein.Module = Kodein.Module("RenewDriverLicenseModule") {
        bind<List<IndividualService>>() with provider {
            listOf(IndividualService.DRIVING_LICENSES_RENEW)
        }
        bind<EvdaraIndividualNavigator>() with provider {
            EvdaraIndividualNavigator.RenewDrivingLicenseNavigator
        }
        bind<ServiceBeneficiary>() with provider {
            ServiceBeneficiary(beneficiaryType = BeneficiaryType.PERSONAL)
        }
        // Opened for one licence, the details step offers only that licence; the view model reads
        // it as an optional untagged String.
        args.drivingLicenseId?.let { licenseId ->
            bind<String>() with provider { licenseId }
        }
    }

    override fun providesSteps(): List<Int> = listOf(
        R.string.driver_license_details,
        R.string.review_details
    )

    override var closeServiceDestinations: List<Int> = listOf(
        R.id.more_information,
        R.id.fragment_service_validation,
        R.id.fragment_driving_license_renewed
    )
}
