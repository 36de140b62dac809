/*
 * Supplies Kodein with a GetUserDetailed built on the UserRepository resolved from the binding
 * context.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.repository.UserRepository
import com.zalvotor.android.individual.user.GetUserDetailed
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

/**
 * As a function value, it can be passed wherever a provider lambda of this type is expected.
 */
object UserDetailedUseCaseFactory : (NoArgBindingKodein<Any>) -> GetUserDetailed {

    override fun invoke(bindingKodein: NoArgBindingKodein<Any>): GetUserDetailed {
        return GetUserDetailed(
                bindingKodein.instance<UserRepository>()
        )
    }
}
