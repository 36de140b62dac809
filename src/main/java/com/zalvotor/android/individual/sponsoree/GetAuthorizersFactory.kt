/*
 * Builds a GetAuthorizers for the Kodein container: the location source is fixed to PERSONS, and
 * both repositories come from the container.
 */
package com.zalvotor.android.individual.sponsoree

import com.zalvotor.android.data.repository.AuthorizationRepository
import com.zalvotor.android.data.repository.UserRepository
import com.zalvotor.android.individual.user.AuthorizersLocationSource
import com.zalvotor.android.individual.user.GetAuthorizers
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

/**
 * Each instance() call resolves its binding when this lambda runs, so creation fails if either
 * repository is not bound.
 */
internal val GetAuthorizersFactory: NoArgBindingKodein<Any?>.() -> GetAuthorizers = {
    val location = AuthorizersLocationSource.PERSONS
    val repository = instance<UserRepository>()
    val authorizationRepository = instance<AuthorizationRepository>()
    GetAuthorizers(location, repository, authorizationRepository)
}
