/*
 * Kodein factory that resolves an IndividualRemote through VisitVisaDetailsRemoteType and returns
 * a GetVisitVisaDetails built on it. Each call constructs a new use case instance.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.individual.my_services.visit_visas.usecases.GetVisitVisaDetails
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object VisitVisaDetailsProvider : (NoArgBindingKodein<Any?>) -> GetVisitVisaDetails {
   override fun invoke(ctx: NoArgBindingKodein<Any?>): GetVisitVisaDetails {
      val remote: IndividualRemote = ctx.dkodein.Instance(TT(VisitVisaDetailsRemoteType()), null)
      return GetVisitVisaDetails(remote)
   }
}
