/*
 * Provides an EvdaraIndividualService through the ServiceFactory tagged "request_factory". The
 * account and notification management bindings resolve the same tag, and this binding creates its
 * interface from that factory.
 */
package com.zalvotor.android.individual.di

import com.zalvotor.android.network.service.EvdaraIndividualService
import com.zenrenex.network.builder.ServiceFactory
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

object EvdaraIndividualServiceBinding: (NoArgSimpleBindingKodein<Any?>) -> EvdaraIndividualService {

  override fun invoke(kodein: NoArgSimpleBindingKodein<Any?>): EvdaraIndividualService =
      kodein.dkodein.instance<ServiceFactory>(tag = "request_factory").create(EvdaraIndividualService::class.java)

}
