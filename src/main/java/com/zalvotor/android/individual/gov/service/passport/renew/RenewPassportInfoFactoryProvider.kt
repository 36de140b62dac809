/*
 * Supplies Kodein with a RenewPassportInfoFactory, built with no dependencies.
 */
package com.zalvotor.android.individual.gov.service.passport.renew

import com.zalvotor.android.individual.gov.service.passport.renew.info.RenewPassportInfoFactory
import org.kodein.di.bindings.NoArgBindingKodein

object RenewPassportInfoFactoryProvider : (NoArgBindingKodein<*>) -> RenewPassportInfoFactory {
    /**
     * The kodein context is never read, and every call constructs a separate factory.
     */
    override fun invoke(kodein: NoArgBindingKodein<*>): RenewPassportInfoFactory =
        RenewPassportInfoFactory()
}
