/*
 * Kodein binding factory that builds a new ServiceBeneficiary of personal type on every call.
 */
package com.zalvotor.android.individual.gov.appointment.update

import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.ServiceBeneficiary
import org.kodein.di.bindings.NoArgBindingKodein

object PersonalBeneficiaryFactory : (NoArgBindingKodein<*>) -> ServiceBeneficiary {

    /**
     * The context goes unused, so no other dependencies are resolved here.
     */
    override fun invoke(ctx: NoArgBindingKodein<*>): ServiceBeneficiary {
        // First constructor parameter keeps its default value
        return ServiceBeneficiary(beneficiaryType = BeneficiaryType.PERSONAL)
    }
}
