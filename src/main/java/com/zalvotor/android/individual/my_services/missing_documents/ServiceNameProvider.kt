/*
 * Supplies Kodein with a fixed service name string and ignores the container.
 */
package com.zalvotor.android.individual.my_services.missing_documents

import org.kodein.di.bindings.NoArgSimpleBindingKodein

object ServiceNameProvider : (NoArgSimpleBindingKodein<*>) -> String {
    override fun invoke(kodein: NoArgSimpleBindingKodein<*>) = "missing_documents"
}
