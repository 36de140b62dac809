package com.zalvotor.android.individual.my_services.authorization.for_sector_visit.details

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
 * Shows one sector-visit authorization, sent or received (SectorVisitAuthorizationDetailsActivityArgs),
 * and lets the one who sent it cancel it, then shows the processed screen. It opens on the
 * details, not on service validation.
 */
class SectorVisitAuthorizationDetailsActivity : ServiceAnalyticsActivity() {

    override fun getGraphResource(): Int = R.navigation.sector_visit_authorization_details_graph

    /**
     * The details screen reads the authorization summary and its type from the launch extras.
     */
    override fun getExtras(): Bundle? = intent?.extras

    override fun createModule(): Kodein.Module = Kodein.Module("SectorVisitAuthorizationDetailsActivityModule") {
        // Checked before a cancel, and used to renew the service session.
        bind<List<IndividualService>>() with provider { listOf(IndividualService.SECTOR_VISIT_AUTHORIZATION) }
        bind<ServiceBeneficiary>() with provider {
            ServiceBeneficiary(beneficiaryType = BeneficiaryType.PERSONAL)
        }
    }

    override var closeServiceDestinations: List<Int> = listOf(
        R.id.fragment_sector_visit_authorization_details,
        R.id.fragment_service_authorization_processed,
        R.id.more_information
    )
}
