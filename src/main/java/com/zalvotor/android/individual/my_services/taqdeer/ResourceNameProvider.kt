/*
 * Supplies the fixed resource name string "taqdeer_requests" from a Kodein simple-binding
 * function. Its type is captured by StringSingletonTypeRef.
 */
package com.zalvotor.android.individual.my_services.taqdeer

import org.kodein.di.bindings.NoArgSimpleBindingKodein

class ResourceNameProvider : (NoArgSimpleBindingKodein<Any?>) -> String{
    override fun invoke(binding: NoArgSimpleBindingKodein<Any?>): String = "taqdeer_requests"
    companion object {
        val instance: ResourceNameProvider = ResourceNameProvider()
    }
}
