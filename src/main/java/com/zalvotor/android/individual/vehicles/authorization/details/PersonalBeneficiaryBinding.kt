/*
 * Supplies a Kodein no-argument binding function that builds a new personal ServiceBeneficiary on
 * every call.
 */
package com.zalvotor.android.individual.vehicles.authorization.details

import com.zalvotor.android.data.model.BeneficiaryType
import com.zalvotor.android.data.model.ServiceBeneficiary
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * Provides the [ServiceBeneficiary] for personal services.
 */
object PersonalBeneficiaryBinding : (NoArgBindingKodein<Any>) -> ServiceBeneficiary {
    /**
     * The receiver goes unused, so nothing is looked up from the container; only beneficiaryType
     * is passed.
     */
    override fun invoke(receiver: NoArgBindingKodein<Any>): ServiceBeneficiary =
        ServiceBeneficiary(beneficiaryType = BeneficiaryType.PERSONAL)
}
