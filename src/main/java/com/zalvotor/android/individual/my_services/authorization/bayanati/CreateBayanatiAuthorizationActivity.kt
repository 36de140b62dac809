/*
 * Starts the Bayanati authorization creation flow by hosting its navigation graph and supplying
 * the flow's dependencies through a Kodein module. The module limits the service list to Bayanati
 * alone and binds a personal beneficiary and the matching navigator. Each provider builds a fresh
 * value on every lookup.
 */
package com.zalvotor.android.individual.my_services.authorization.bayanati

import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.ServiceBeneficiary
import com.zalvotor.android.individual.R
import com.zalvotor.android.individual.gov.service.validation.EvdaraIndividualNavigator
import com.zenrenex.common.view.NavigationActivity
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.provider

class CreateBayanatiAuthorizationActivity: NavigationActivity() {

    override fun createModule() = Kodein.Module(name = "CreateBayanatiAuthorizationModule") {
        bind<List<IndividualService>>() with provider { listOf(IndividualService.BAYANATI) }
        // first constructor argument keeps its default value
        bind<ServiceBeneficiary>() with provider { ServiceBeneficiary(beneficiaryType = BeneficiaryType.PERSONAL) }
        bind<EvdaraIndividualNavigator>() with provider { EvdaraIndividualNavigator.CreateBayanatiAuthorization }
    }

    override fun getGraphResource() = R.navigation.create_bayanati_authorization_graph
}
