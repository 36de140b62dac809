/*
 * Supplies a ServiceBeneficiary whose beneficiaryType is PERSONAL, in the function shape that
 * Kodein bindings accept.
 */
package com.zalvotor.android.individual.my_services.taqdeer

import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.ServiceBeneficiary
import org.kodein.di.bindings.NoArgBindingKodein

class DefaultBeneficiaryProvider : (NoArgBindingKodein<Any?>) -> ServiceBeneficiary{
    /**
     * Reads nothing from the binding, and each call constructs a new ServiceBeneficiary.
     */
    override fun invoke(binding: NoArgBindingKodein<Any?>): ServiceBeneficiary = ServiceBeneficiary(
        beneficiaryType = BeneficiaryType.PERSONAL
    )
    companion object {
        // Holds one shared function object for registrations to pass around.
        val instance: DefaultBeneficiaryProvider = DefaultBeneficiaryProvider()
    }
}
