package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.user.GetUserDetailed
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

object GetUserDetailedBinding : (NoArgBindingKodein<*>) -> GetUserDetailed {

    /**
     * The user repository is resolved by type alone, with no tag.
     */
    override fun invoke(receiver: NoArgBindingKodein<*>) = GetUserDetailed(userRepository = receiver.instance())
}
