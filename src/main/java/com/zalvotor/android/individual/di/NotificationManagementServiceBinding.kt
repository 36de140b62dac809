/*
 * Provides a NotificationManagementService by resolving the ServiceFactory tagged
 * "request_factory" and creating that interface through it, the same way the other request-factory
 * bindings in this package do.
 */
package com.zalvotor.android.individual.di

import com.zenrenex.network.builder.ServiceFactory
import com.zenrenex.network.service.NotificationManagementService
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

object NotificationManagementServiceBinding: (NoArgSimpleBindingKodein<Any?>) -> NotificationManagementService {

  override fun invoke(kodein: NoArgSimpleBindingKodein<Any?>): NotificationManagementService =
      kodein.dkodein.instance<ServiceFactory>(tag = "request_factory")
          .create(NotificationManagementService::class.java)

}
