/*
 * Supplies the fixed string renew_passport as a Kodein String binding.
 */
package com.zalvotor.android.individual.gov.service.passport.renew

import org.kodein.di.bindings.NoArgSimpleBindingKodein

object RenewPassportNameProvider : (NoArgSimpleBindingKodein<*>) -> String {
    override fun invoke(kodein: NoArgSimpleBindingKodein<*>): String = "renew_passport"
}
