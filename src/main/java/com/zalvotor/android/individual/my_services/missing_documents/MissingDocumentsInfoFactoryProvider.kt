/*
 * Hands Kodein a MissingDocumentsInfoFactory that is built without dependencies, so the container
 * is never consulted.
 */
package com.zalvotor.android.individual.my_services.missing_documents

import com.zalvotor.android.individual.my_services.missing_documents.info.MissingDocumentsInfoFactory
import org.kodein.di.bindings.NoArgBindingKodein

object MissingDocumentsInfoFactoryProvider : (NoArgBindingKodein<*>) -> MissingDocumentsInfoFactory {
    /**
     * A new factory is created on each call.
     */
    override fun invoke(kodein: NoArgBindingKodein<*>) = MissingDocumentsInfoFactory()
}
