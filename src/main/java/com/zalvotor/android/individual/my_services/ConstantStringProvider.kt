/*
 * Kodein binding factory that ignores its context and hands back the same fixed string on every
 * call.
 */
package com.zalvotor.android.individual.my_services

import org.kodein.di.bindings.NoArgBindingKodein

class ConstantStringProvider(private val value: String): (NoArgBindingKodein<Any?>) -> String {
   override fun invoke(ctx: NoArgBindingKodein<Any?>): String {
      return value
   }
}
