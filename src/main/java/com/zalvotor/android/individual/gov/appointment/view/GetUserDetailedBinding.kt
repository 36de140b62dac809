/*
 * Builds a GetUserDetailed use case in a Kodein no-argument binding context from the
 * UserRepository resolved out of the container.
 */
package com.zalvotor.android.individual.gov.appointment.view

import com.zalvotor.android.data.repository.UserRepository
import com.zalvotor.android.individual.user.GetUserDetailed
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

object GetUserDetailedBinding : (NoArgBindingKodein<*>) -> GetUserDetailed {
    override fun invoke(receiver: NoArgBindingKodein<*>): GetUserDetailed {
        // The explicit type selects the binding instance() returns.
        val repository: UserRepository = receiver.dkodein.instance()
        return GetUserDetailed(repository)
    }
}
