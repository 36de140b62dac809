/*
 * Builds a ServiceValidationViewModel inside a Kodein binding by pulling four dependencies from
 * the binding's direct container: the service list, the service beneficiary, the async validity
 * use case and an error handler. Each is looked up by its full generic type with no tag. The
 * anonymous flag comes from a mutable box shared with whoever created the factory.
 */
package com.zalvotor.android.individual.gov.service

import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.ServiceBeneficiary
import com.zalvotor.android.individual.gov.service.validation.IsServiceValid
import com.zalvotor.android.individual.gov.service.validation.ServiceValidationViewModel
import com.zenrenex.common.error.ErrorHandler
import com.zenrenex.common.usecase.AsyncUseCase
import kotlin.jvm.internal.Ref
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

class ServiceValidationViewModelFactory(private val isAnonymous: Ref.BooleanRef)
	: (NoArgBindingKodein<*>)->ServiceValidationViewModel {

	override fun invoke(receiver: NoArgBindingKodein<*>): ServiceValidationViewModel {
		// The anonymous TypeReference subclass keeps the generic argument, so this lookup matches
		// a List<IndividualService> binding and not any other List.
		val beneficiaries: List<IndividualService> = receiver.dkodein.Instance(
			TT(object : TypeReference<List<IndividualService>>() {}) ,null)
		
		val serviceBeneficiary = receiver.dkodein.Instance(
			TT(object : TypeReference<ServiceBeneficiary>() {}) ,null)
		
		val svs = receiver.dkodein.Instance(
			TT(object : TypeReference<AsyncUseCase<IsServiceValid.Input, Unit>>() {}) ,null)
		
		val errorhandler = receiver.dkodein.Instance(
			TT(object : TypeReference<ErrorHandler>() {}) ,null)
		
		// The box is read on each invoke, so a change made before creation is picked up, but a
		// view model that is already built keeps the value it read.
		val anonymous = isAnonymous.element
		
		return ServiceValidationViewModel(
			beneficiaries,
			serviceBeneficiary,
			svs,
			errorhandler,
			anonymous
		)
	}
	
}
