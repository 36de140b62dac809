/*
 * Builds a NotificationRemoteImpl over a NetworkDataSource that uses container instances and a new
 * Gson.
 */
package com.zalvotor.android.individual.di

import com.zalvotor.android.individual.login.SessionStore
import com.google.gson.Gson
import com.zenrenex.network.NetworkDataSource
import com.zenrenex.network.NotificationRemoteImpl
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

internal object NotificationRemoteImplBinding: (NoArgSimpleBindingKodein<Any?>) -> NotificationRemoteImpl {
  /**
   * The user id lambda reads SessionStore each time it is called, not once at construction. The
   * other arguments are resolved by their inferred parameter types.
   */
  override fun invoke(kodein: NoArgSimpleBindingKodein<Any?>): NotificationRemoteImpl = NotificationRemoteImpl(
      NetworkDataSource(kodein.dkodein.instance(), Gson(), kodein.dkodein.instance(), {kodein.dkodein.instance<SessionStore> ().userId()}),
      kodein.dkodein.instance())
}
