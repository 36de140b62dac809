/*
 * Builds the service-session use case for family card delivery. It resolves an IndividualRemote
 * from the injection context, gives it to CreateFamilyCard, and wraps the result through
 * refreshServiceSessionWith for the FAMILY_CARD_DELIVER service.
 */
package com.zalvotor.android.individual.gov.service.delivery

import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.individual.gov.usecase.ServiceSessionUseCase
import com.zalvotor.android.individual.gov.usecase.refreshServiceSessionWith
import com.zalvotor.android.individual.my_services.family_card.usecase.CreateFamilyCard
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal object FamilyCardSession : (NoArgBindingKodein<*>) -> ServiceSessionUseCase<Unit, String> {

	override fun invoke(kodein: NoArgBindingKodein<*>): ServiceSessionUseCase<Unit, String> {
		// The null tag selects the untagged IndividualRemote binding.
		val useCase = CreateFamilyCard(kodein.dkodein.Instance(TT(FamilyCardSessionIndividualRemoteTypeRef()), null))

		return kodein.refreshServiceSessionWith(useCase, listOf(IndividualService.FAMILY_CARD_DELIVER))
	}
}
