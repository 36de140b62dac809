/*
 * Creates a GetUserDetailed from Kodein on each call. It resolves the untagged UserRepository
 * through PersonalInfoUserRepositoryType and hands it to the constructor as the only dependency.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.user.GetUserDetailed
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object PersonalInfoGetUserDetailedFactory : ((NoArgBindingKodein<Any?>) -> GetUserDetailed) {
    override fun invoke(kodein: NoArgBindingKodein<Any?>): GetUserDetailed {
        val repository = kodein.dkodein.Instance(type = TT(PersonalInfoUserRepositoryType()), tag = null)
        return GetUserDetailed(repository)
    }
}
