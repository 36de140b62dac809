/*
 * Kodein provider function that builds GetAuthorizers with the PERSONS location source and two
 * repositories resolved from the binding's direct Kodein.
 */
package com.zalvotor.android.individual.family

import com.zalvotor.android.individual.user.AuthorizersLocationSource
import com.zalvotor.android.individual.user.GetAuthorizers

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object AuthorizersFactory : (NoArgBindingKodein<*>) -> GetAuthorizers {
  override fun invoke(it: NoArgBindingKodein<*>): GetAuthorizers = GetAuthorizers(
    AuthorizersLocationSource.PERSONS,
    it.dkodein
        .Instance(TT(AuthorizersUserRepositoryRef())),
    it.dkodein
        .Instance(TT(AuthorizersAuthorizationRepositoryRef()))
    
    )
}
