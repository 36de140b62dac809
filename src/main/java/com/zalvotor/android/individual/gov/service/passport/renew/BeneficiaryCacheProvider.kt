/*
 * Builds the LocalDataSource for Beneficiary that a Kodein binding hands out, passing it one hour
 * in milliseconds.
 */
package com.zalvotor.android.individual.gov.service.passport.renew

import com.zalvotor.android.data.model.Beneficiary
import com.zenrenex.data.cache.LocalDataSource
import java.util.concurrent.TimeUnit
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object BeneficiaryCacheProvider : (NoArgSimpleBindingKodein<*>) -> LocalDataSource<Beneficiary> {
    /**
     * The kodein context is never read, and TimeUnit.HOURS.toMillis(1) yields 3,600,000.
     */
    override fun invoke(kodein: NoArgSimpleBindingKodein<*>): LocalDataSource<Beneficiary> =
            LocalDataSource(TimeUnit.HOURS.toMillis(1))
}
