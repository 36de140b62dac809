/*
 * Kodein provider that supplies a constant string key and never reads the container.
 */
package com.zalvotor.android.individual.gov.appointment.create

import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal class DocumentsReplacementKeyProvider : (NoArgSimpleBindingKodein<*>) -> String {
    override fun invoke(kodein: NoArgSimpleBindingKodein<*>): String = KEY
    
    companion object {
        /**
         * This is internal, so code in the same module can match the exact key this provider
         * returns.
         */
        internal const val KEY = "documents_replacement"
        val instance = DocumentsReplacementKeyProvider()
    }
}
