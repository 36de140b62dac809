/*
 * Kodein binding factory that never reads its context and returns the one VisitVisa instance given
 * at construction, on every call.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.model.VisitVisa
import org.kodein.di.bindings.NoArgBindingKodein

class ConstantVisitVisaProvider(private val visa: VisitVisa): (NoArgBindingKodein<Any?>) -> VisitVisa {
   override fun invoke(ctx: NoArgBindingKodein<Any?>): VisitVisa {
      return visa
   }
}
