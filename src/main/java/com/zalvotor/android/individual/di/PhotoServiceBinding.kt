/*
 * Provides a PhotoService from the ServiceFactory bound under "tag_photo_factory", which is a
 * different tag from the "request_factory" used by the other service bindings here.
 */
package com.zalvotor.android.individual.di

import com.zalvotor.android.network.service.PhotoService
import com.zenrenex.network.builder.ServiceFactory
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

object PhotoServiceBinding: (NoArgSimpleBindingKodein<Any?>) -> PhotoService {

  override fun invoke(kodein: NoArgSimpleBindingKodein<Any?>): PhotoService =
      kodein.dkodein.instance<ServiceFactory>(tag = "tag_photo_factory").create(PhotoService::class.java)
}
