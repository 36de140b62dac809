/*
 * Kodein factory for the visit-visa extension flow. It resolves an IndividualRemote from the
 * container and wraps it in ExtendVisitVisa. It then resolves the IndividualService list and
 * passes both to refreshServiceSessionWith, whose result is returned. The remote must be resolved
 * first because the use case is built from it.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.IndividualService
import com.zalvotor.android.data.model.VisitVisaTransaction
import com.zalvotor.android.individual.gov.usecase.ServiceSessionUseCase
import com.zalvotor.android.individual.gov.usecase.refreshServiceSessionWith
import com.zalvotor.android.individual.my_services.visit_visas.usecases.ExtendVisitVisa
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object ExtendVisitVisaProvider : (NoArgBindingKodein<Any?>) -> ServiceSessionUseCase<String, VisitVisaTransaction> {
   override fun invoke(ctx: NoArgBindingKodein<Any?>): ServiceSessionUseCase<String, VisitVisaTransaction> {
      // A null tag selects the untagged binding registered for this type.
      val remote: IndividualRemote = ctx.dkodein.Instance(TT(ExtendVisitRemoteType()), null)
      val useCase = ExtendVisitVisa(remote)

      val services: List<IndividualService> = ctx.dkodein.Instance(TT(ExtendVisitServicesType()), null)

      // The raw use case is not returned; the caller gets whatever refreshServiceSessionWith
      // builds around it with the services.
      return ctx.refreshServiceSessionWith(useCase, services)
   }
}
