/*
 * Builds a GetAuthorizers use case fixed to the MY_SERVICES location source. It resolves the user
 * and authorization repositories from the Kodein binding context passed to invoke.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.repository.AuthorizationRepository
import com.zalvotor.android.data.repository.UserRepository
import com.zalvotor.android.individual.user.AuthorizersLocationSource
import com.zalvotor.android.individual.user.GetAuthorizers
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object ProfileAuthorizersProvider : (NoArgBindingKodein<*>) -> GetAuthorizers {

    override fun invoke(receiver: NoArgBindingKodein<*>): GetAuthorizers = with(receiver) {
        // The source is a constant, so every GetAuthorizers built here gets MY_SERVICES.
        val source = AuthorizersLocationSource.MY_SERVICES
        // Both repositories are looked up by type token with a null tag, and Kodein fails the
        // lookup when nothing is bound.
        val repository: UserRepository = dkodein.Instance(TT(ProfileAuthorizersUserRepositoryType()), null)
        val authorizationRepository: AuthorizationRepository = dkodein.Instance(TT(ProfileAuthorizationRepositoryType()), null)
        GetAuthorizers(source, repository, authorizationRepository)
    }
}
