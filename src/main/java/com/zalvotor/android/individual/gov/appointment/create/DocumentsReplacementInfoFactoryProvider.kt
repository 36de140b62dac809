/*
 * Kodein provider function that builds a DocumentsReplacementInfoFactory without reading anything
 * from the container it receives.
 */
package com.zalvotor.android.individual.gov.appointment.create

import com.zalvotor.android.individual.my_services.documents_replacement.info.DocumentsReplacementInfoFactory
import org.kodein.di.bindings.NoArgBindingKodein

internal class DocumentsReplacementInfoFactoryProvider :
    (NoArgBindingKodein<*>) -> DocumentsReplacementInfoFactory {

    override fun invoke(kodein: NoArgBindingKodein<*>): DocumentsReplacementInfoFactory {
        // The other providers here hand back a fixed object, but this one constructs a new factory
        // on every invocation.
        return DocumentsReplacementInfoFactory()
    }

    companion object {
        /**
         * One shared stateless provider instance serves all bindings.
         */
        val instance = DocumentsReplacementInfoFactoryProvider()
    }
}
