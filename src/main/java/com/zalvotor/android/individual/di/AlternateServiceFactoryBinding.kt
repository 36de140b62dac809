/*
 * Builds a ServiceFactory around the RetrofitFactory resolved from the container, passing false as
 * the constructor's second argument.
 */
package com.zalvotor.android.individual.di

import com.zenrenex.network.builder.RetrofitFactory
import com.zenrenex.network.builder.ServiceFactory
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

object AlternateServiceFactoryBinding: (NoArgSimpleBindingKodein<Any?>) -> ServiceFactory {

  /**
   * A new ServiceFactory is constructed on every invoke, and nothing here keeps or reuses it.
   */
  override fun invoke(kodein: NoArgSimpleBindingKodein<Any?>): ServiceFactory {
    val manager = kodein.dkodein
    val factory = manager.instance<RetrofitFactory>()
    return ServiceFactory(factory, false)
  }
}
