/*
 * Kodein binding function that builds a new GetUserDetailed on each call, passing it the
 * UserRepository bound without a tag in the receiver's container.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.user.GetUserDetailed
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object RentalContractsGetUserDetailedFactory : (NoArgBindingKodein<Any?>) -> GetUserDetailed {
    override fun invoke(receiver: NoArgBindingKodein<Any?>) = GetUserDetailed(
            receiver.dkodein.Instance(TT(RentalContractsUserRepositoryType()), null)
    )
}
