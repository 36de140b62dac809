package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.repository.UserRepository
import com.zalvotor.android.individual.user.GetUserDetailed
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * Builds a new GetUserDetailed each time Kodein invokes this factory.
 */
internal object GetUserDetailedFactory : (NoArgBindingKodein<Any>) -> GetUserDetailed {
    override fun invoke(receiver: NoArgBindingKodein<Any>): GetUserDetailed {
        // Resolves the untagged UserRepository binding.
        val userRepository: UserRepository = receiver.dkodein.Instance(TT(UserRepositoryType()), null)

        return GetUserDetailed(userRepository)
    }
}
