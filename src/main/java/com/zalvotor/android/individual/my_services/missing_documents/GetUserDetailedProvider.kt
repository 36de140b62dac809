/*
 * Supplies Kodein with a GetUserDetailed use case, wired to the UserRepository already bound in
 * the container.
 */
package com.zalvotor.android.individual.my_services.missing_documents

import com.zalvotor.android.data.repository.UserRepository
import com.zalvotor.android.individual.user.GetUserDetailed
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

object GetUserDetailedProvider : (NoArgBindingKodein<*>) -> GetUserDetailed {
    /**
     * Resolution fails if no UserRepository is bound.
     */
    override fun invoke(kodein: NoArgBindingKodein<*>) =
        GetUserDetailed(kodein.instance<UserRepository>())
}
