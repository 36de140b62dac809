package com.zalvotor.android.individual.my_services.authorization.for_service.details

import android.os.Bundle
import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.ServiceBeneficiary
import com.zalvotor.android.individual.R
import com.zenrenex.common.view.ServiceAnalyticsActivity
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.provider

/**
 * Shows one service authorization, sent or received (ServiceAuthorizationDetailsActivityArgs), and
 * lets the user accept, reject or cancel it: the one-time code when the server asks for it, then
 * the processed screen. It opens on the details, not on service validation.
 */
class ServiceAuthorizationDetailsActivity : ServiceAnalyticsActivity() {

    override fun getGraphResource(): Int = R.navigation.service_authorization_details_graph

    /**
     * The details screen reads authorizationId and authorizationType from the launch extras.
     */
    override fun getExtras(): Bundle? = intent?.extras

    override fun createModule(): Kodein.Module = Kodein.Module("ServiceAuthorizationDetailsActivityModule") {
        // Checked before every accept, reject or cancel, and used to renew the service session.
        bind<List<IndividualService>>() with provider { listOf(IndividualService.SERVICE_AUTHORIZATION) }
        bind<ServiceBeneficiary>() with provider {
            ServiceBeneficiary(beneficiaryType = BeneficiaryType.PERSONAL)
        }
    }

    override var closeServiceDestinations: List<Int> = listOf(
        R.id.fragment_service_authorization_details,
        R.id.fragment_service_authorization_processed,
        R.id.more_information
    )
}
