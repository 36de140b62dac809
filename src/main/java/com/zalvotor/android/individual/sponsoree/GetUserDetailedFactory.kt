/*
 * Gives Kodein a factory that builds GetUserDetailed around the bound UserRepository.
 */
package com.zalvotor.android.individual.sponsoree

import com.zalvotor.android.data.repository.UserRepository
import com.zalvotor.android.individual.user.GetUserDetailed
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

/**
 * Creation fails if no UserRepository is bound.
 */
internal val GetUserDetailedFactory: NoArgBindingKodein<Any?>.() -> GetUserDetailed = {
    val repository = instance<UserRepository>()
    GetUserDetailed(repository)
}
