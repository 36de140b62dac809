/*
 * Provider function that ignores its Kodein argument and returns the CancelVisaNavigator object
 * itself, so every invocation yields the same instance.
 */
package com.zalvotor.android.individual.gov.service.visa.cancel

import com.zalvotor.android.individual.gov.service.validation.EvdaraIndividualNavigator
import org.kodein.di.bindings.NoArgBindingKodein

object CancelVisaNavigatorProvider :
    (NoArgBindingKodein<*>) -> EvdaraIndividualNavigator.CancelVisaNavigator {

    override fun invoke(kodein: NoArgBindingKodein<*>): EvdaraIndividualNavigator.CancelVisaNavigator =
        EvdaraIndividualNavigator.CancelVisaNavigator
}
