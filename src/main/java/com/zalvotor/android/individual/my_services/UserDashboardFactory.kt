/*
 * Creates the individual.user Dashboard, which is not the data.model Dashboard. It resolves the
 * untagged UserRepository binding from Kodein and passes it to the constructor, and it can serve
 * directly as a binding's creation lambda.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.repository.UserRepository
import com.zalvotor.android.individual.user.Dashboard
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object UserDashboardFactory : (NoArgBindingKodein<*>) -> Dashboard {

    override fun invoke(instance: NoArgBindingKodein<*>): Dashboard {
        val userRepository: UserRepository =
            instance.dkodein.Instance(TT(UserRepositoryType()), null)
        return Dashboard(
            userRepository
        )
    }
}
