/*
 * Builds the service-session use case for a document delivery request. It resolves a
 * BeneficiaryType, an IndividualRemote and an AuthorizationRepository from the injection context,
 * hands them to CreateDocumentRequest, then wraps that use case through refreshServiceSessionWith
 * for the POSTAL_DELIVERY service.
 */
package com.zalvotor.android.individual.gov.service.delivery

import com.zalvotor.android.data.model.DeliveryRequestTransaction
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.individual.gov.service.delivery.details.DeliveryDetails
import com.zalvotor.android.individual.gov.service.delivery.review.usecase.CreateDocumentRequest
import com.zalvotor.android.individual.gov.usecase.ServiceSessionUseCase
import com.zalvotor.android.individual.gov.usecase.refreshServiceSessionWith
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal object DocumentSession : (NoArgBindingKodein<*>) -> ServiceSessionUseCase<DeliveryDetails, DeliveryRequestTransaction> {

	override fun invoke(kodein: NoArgBindingKodein<*>):
			ServiceSessionUseCase<DeliveryDetails, DeliveryRequestTransaction> {
		// Each dependency is looked up by its own type token with a null tag, so the untagged
		// binding of that type is used; argument order must match the CreateDocumentRequest
		// constructor.
		val useCase = CreateDocumentRequest(kodein.dkodein.Instance(TT(DocumentSessionBeneficiaryTypeRef()), null),
			kodein.dkodein.Instance(TT(DocumentSessionIndividualRemoteTypeRef()), null),
			kodein.dkodein.Instance(TT(DocumentSessionAuthorizationRepositoryTypeRef()), null))

		return kodein.refreshServiceSessionWith(useCase,
			listOf(IndividualService.POSTAL_DELIVERY))
	}
}
