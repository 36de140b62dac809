/*
 * Kodein factory that builds GetUserDetailed for the passport area, with the same body as the
 * appointments variant.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.repository.UserRepository
import com.zalvotor.android.individual.user.GetUserDetailed
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

/**
 * Resolves UserRepository by type from the receiving container.
 */
val PassportGetUserDetailedFactory: NoArgBindingKodein<*>.() -> GetUserDetailed = {
    val userRepository: UserRepository = instance()
    GetUserDetailed(userRepository)
}
