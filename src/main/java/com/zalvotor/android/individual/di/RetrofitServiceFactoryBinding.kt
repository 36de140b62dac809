/*
 * Builds a ServiceFactory from the container's RetrofitFactory with false as its second argument.
 * This is the same construction AlternateServiceFactoryBinding performs.
 */
package com.zalvotor.android.individual.di

import com.zenrenex.network.builder.RetrofitFactory
import com.zenrenex.network.builder.ServiceFactory
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

object RetrofitServiceFactoryBinding: (NoArgSimpleBindingKodein<Any?>) -> ServiceFactory {

  override fun invoke(kodein: NoArgSimpleBindingKodein<Any?>): ServiceFactory {
    val manager = kodein.dkodein
    val factory = manager.instance<RetrofitFactory>()
    return ServiceFactory(factory, false)
  }
}
