/*
 * Creates a GetUserDetailed use case around the UserRepository resolved through
 * UserRepositoryType.
 */
package com.zalvotor.android.individual.gov.service.passport.issue

import com.zalvotor.android.data.repository.UserRepository
import com.zalvotor.android.individual.user.GetUserDetailed

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

internal object GetUserDetailedBinding : (NoArgBindingKodein<*>) -> GetUserDetailed {
    /**
     * Each call builds a new use case and resolves the repository again.
     */
    override fun invoke(it: NoArgBindingKodein<*>) =
        GetUserDetailed(it.dkodein.Instance<UserRepository>(TT(UserRepositoryType())))
}
