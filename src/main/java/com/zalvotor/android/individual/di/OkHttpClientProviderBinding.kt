/*
 * Supplies a new, default-constructed OkHttpClientProvider on every invoke and takes nothing from
 * the container.
 */
package com.zalvotor.android.individual.di

import com.zenrenex.network.builder.OkHttpClientProvider
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object OkHttpClientProviderBinding: (NoArgSimpleBindingKodein<Any?>) -> OkHttpClientProvider {
  override fun invoke(kodein: NoArgSimpleBindingKodein<Any?>): OkHttpClientProvider = OkHttpClientProvider()
}
