/*
 * Kodein provider that ignores its container and produces a personal-type ServiceBeneficiary.
 */
package com.zalvotor.android.individual.gov.appointment.create

import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.ServiceBeneficiary
import org.kodein.di.bindings.NoArgBindingKodein

internal class ServiceBeneficiaryProvider  :
    (NoArgBindingKodein<*>) -> ServiceBeneficiary {

    override fun invoke(kodein: NoArgBindingKodein<*>): ServiceBeneficiary {
        // A new ServiceBeneficiary is built per call with only beneficiaryType set. Any other
        // constructor parameters take their defaults.
        return ServiceBeneficiary(
            beneficiaryType = BeneficiaryType.PERSONAL
        )
    }

    companion object {
        /**
         * The provider holds no state, so one shared instance serves all bindings.
         */
        val instance = ServiceBeneficiaryProvider()
    }
}
