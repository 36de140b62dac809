/*
 * Builds GetUserDetailed for Kodein, injecting the UserRepository resolved from the container.
 */
package com.zalvotor.android.individual.gov.service.passport.renew

import com.zalvotor.android.individual.user.GetUserDetailed
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object GetUserDetailedProvider : (NoArgBindingKodein<*>) -> GetUserDetailed {
    /**
     * The null tag selects the untagged UserRepository binding, and the lookup runs on every
     * invocation.
     */
    override fun invoke(kodein: NoArgBindingKodein<*>): GetUserDetailed =
        GetUserDetailed(kodein.dkodein.Instance(TT(UserRepositoryType()), null))
}
