/*
 * Kodein provider function that builds GetUserDetailed from a single UserRepository resolved
 * through the binding's direct Kodein.
 */
package com.zalvotor.android.individual.family

import com.zalvotor.android.individual.user.GetUserDetailed

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object UserDetailedFactory : (NoArgBindingKodein<*>) -> GetUserDetailed {
  override fun invoke(it: NoArgBindingKodein<*>): GetUserDetailed = GetUserDetailed(
    it.dkodein
        .Instance(TT(UserDetailedUserRepositoryRef()))
    
    )
}
