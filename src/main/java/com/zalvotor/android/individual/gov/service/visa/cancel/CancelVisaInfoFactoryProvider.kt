/*
 * Provider function that builds a fresh CancelVisaInfoFactory on each invocation and reads nothing
 * from the Kodein argument it receives.
 */
package com.zalvotor.android.individual.gov.service.visa.cancel

import com.zalvotor.android.individual.gov.service.visa.cancel.info.CancelVisaInfoFactory
import org.kodein.di.bindings.NoArgBindingKodein

object CancelVisaInfoFactoryProvider : (NoArgBindingKodein<*>) -> CancelVisaInfoFactory {

    override fun invoke(kodein: NoArgBindingKodein<*>): CancelVisaInfoFactory =
        CancelVisaInfoFactory()
}
