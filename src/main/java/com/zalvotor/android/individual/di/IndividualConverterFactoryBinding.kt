/*
 * Builds the IndividualConverterFactory from session, preference and base-URL values held in the
 * container.
 */
package com.zalvotor.android.individual.di

import com.zalvotor.android.individual.login.SessionStore
import com.zalvotor.android.network.builder.IndividualConverterFactory
import com.zenrenex.common.base_url.BaseUrlPrefs
import com.zenrenex.common.extensions.decode
import com.zenrenex.data.AppPreferences
import com.zenrenex.network.builder.IOkHttpClientProvider
import java.util.UUID
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

object IndividualConverterFactoryBinding: (NoArgSimpleBindingKodein<Any?>) -> IndividualConverterFactory {
  /**
   * Access token, locale and base URL are passed as lambdas, so each is read from its store
   * whenever the factory calls them. The clientId and client instance id are read only once, at
   * this point. A fresh random UUID is generated on every invoke.
   */
  override fun invoke(kodein: NoArgSimpleBindingKodein<Any?>): IndividualConverterFactory = IndividualConverterFactory(
      {kodein.dkodein.instance<SessionStore> ().accessToken},
      {kodein.dkodein.instance<AppPreferences> ().locale},
      {kodein.dkodein.instance<BaseUrlPrefs> ().baseUrl},
      kodein.dkodein.instance<BaseUrlPrefs> ().clientId,
      kodein.dkodein.instance<AppPreferences> ().getClientInstanceId(),
      UUID.randomUUID().toString(),
      "3.0.0",
      "Evdara-Individual-Android/3.0",
      "InNoYTI1Ni80NllEZWdSZ09kT2tGL0Z2Tnk2OW0wUUp0aDdlemJqUmlSaS9aaFA3SGdVPSI=".decode(),
      kodein.dkodein.instance<Long>(),
      kodein.dkodein.instance<IOkHttpClientProvider>())
}
