package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.repository.UserRepository
import com.zalvotor.android.individual.user.GetUserDetailed
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

object GetUserDetailedFactory : (NoArgBindingKodein<Any>) -> GetUserDetailed {
    /**
     * Wraps the UserRepository binding in GetUserDetailed on each provider invocation.
     */
    override fun invoke(bk: NoArgBindingKodein<Any>) = GetUserDetailed(bk.instance<UserRepository>())
}
