/*
 * Provides an AccountManagementService by resolving the ServiceFactory bound under the
 * "request_factory" tag and asking it to create an implementation of that interface.
 */
package com.zalvotor.android.individual.di

import com.zenrenex.network.builder.ServiceFactory
import com.zenrenex.network.service.AccountManagementService
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

object AccountManagementServiceBinding: (NoArgSimpleBindingKodein<Any?>) -> AccountManagementService {
  /**
   * The factory is looked up again on every call rather than cached in this object.
   */
  override fun invoke(kodein: NoArgSimpleBindingKodein<Any?>): AccountManagementService =
      kodein.dkodein.instance<ServiceFactory>(tag = "request_factory").create(AccountManagementService::class.java)

}
