/*
 * Builds a Dashboard for Kodein by fetching the untagged UserRepository binding through
 * UserRepositoryType and passing it to the constructor.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.repository.UserRepository
import com.zalvotor.android.individual.user.Dashboard
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object DashboardProvider : (NoArgBindingKodein<*>) -> Dashboard {
    override operator fun invoke(receiver: NoArgBindingKodein<*>): Dashboard {
        // A null tag selects the untagged binding.
        val repository = receiver.dkodein.Instance(TT(UserRepositoryType()), null)
        return Dashboard(repository)
    }
}
