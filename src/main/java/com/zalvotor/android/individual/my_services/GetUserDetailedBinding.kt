/*
 * Kodein provider that builds a GetUserDetailed use case; each call constructs a new instance
 * around the UserRepository resolved through GetUserDetailedUserRepositoryType.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.user.GetUserDetailed
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object GetUserDetailedBinding : (NoArgBindingKodein<*>) -> GetUserDetailed {
    override fun invoke(kodein: NoArgBindingKodein<*>): GetUserDetailed =
        GetUserDetailed(
            kodein.dkodein.Instance(TT(GetUserDetailedUserRepositoryType()), null)
        )
}
