/*
 * Kodein calls this factory to build a GetUserDetailed, resolving its UserRepository from the
 * container on each call.
 */
package com.zalvotor.android.individual.login

import com.zalvotor.android.data.repository.UserRepository
import com.zalvotor.android.individual.user.GetUserDetailed
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

/** Builds a [GetUserDetailed] from the bound [UserRepository]. **/
object GetUserDetailedBinding : (
        NoArgBindingKodein<*>
) -> GetUserDetailed {

    override fun invoke(it: NoArgBindingKodein<*>): GetUserDetailed {
        // No tag is given, so the untagged UserRepository binding is used.
        val repository: UserRepository = it.dkodein.Instance(TT(UserRepositoryInstanceRef()), tag = null)
        return GetUserDetailed(repository)
    }

}
