/*
 * Hands Kodein the RenewPassportNavigator object from EvdaraIndividualNavigator.
 */
package com.zalvotor.android.individual.gov.service.passport.renew

import com.zalvotor.android.individual.gov.service.validation.EvdaraIndividualNavigator
import org.kodein.di.bindings.NoArgBindingKodein

object RenewPassportNavigatorProvider : (NoArgBindingKodein<*>) -> EvdaraIndividualNavigator.RenewPassportNavigator {
    /**
     * Returns the object itself without reading kodein, so every call yields that single instance.
     */
    override fun invoke(kodein: NoArgBindingKodein<*>): EvdaraIndividualNavigator.RenewPassportNavigator =
        EvdaraIndividualNavigator.RenewPassportNavigator
}
