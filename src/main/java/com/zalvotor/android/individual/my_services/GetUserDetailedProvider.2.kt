package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.repository.UserRepository
import com.zalvotor.android.individual.user.GetUserDetailed
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * Stateless factory, so a single object is shared by every binding that uses it.
 */
object GetUserDetailedProvider : (NoArgBindingKodein<Any?>) -> GetUserDetailed {
   override fun invoke(ctx: NoArgBindingKodein<Any?>): GetUserDetailed {
      // The lookup uses the untagged UserRepository binding.
      val repository: UserRepository = ctx.dkodein.Instance(TT(UserRepositoryType()), null)
      return GetUserDetailed(repository)
   }
}
