/*
 * Hands out the AuthorisationNavigator.TaqdeerNavigator object from a Kodein binding function. It
 * does not return the EvdaraIndividualNavigator variant.
 */
package com.zalvotor.android.individual.my_services.taqdeer

import com.zalvotor.android.individual.my_services.authorization.for_service.person.AuthorisationNavigator
import org.kodein.di.bindings.NoArgBindingKodein

class TaqdeerNavigatorProvider : (NoArgBindingKodein<Any?>) -> AuthorisationNavigator.TaqdeerNavigator{
    /**
     * Returns the object declaration itself rather than a new instance, so every call yields the
     * same value.
     */
    override fun invoke(binding: NoArgBindingKodein<Any?>): AuthorisationNavigator.TaqdeerNavigator = AuthorisationNavigator.TaqdeerNavigator
    companion object {
        /**
         * Holds one shared function object.
         */
        val instance: TaqdeerNavigatorProvider = TaqdeerNavigatorProvider()
    }
}
