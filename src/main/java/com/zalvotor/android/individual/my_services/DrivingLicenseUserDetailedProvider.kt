/*
 * Builds a GetUserDetailed for a Kodein binding by resolving the untagged UserRepository and
 * passing it to the constructor.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.data.repository.UserRepository
import com.zalvotor.android.individual.user.GetUserDetailed
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

object DrivingLicenseUserDetailedProvider : (NoArgBindingKodein<*>) -> GetUserDetailed {
  override fun invoke(bind: NoArgBindingKodein<*>): GetUserDetailed {
    // An inline anonymous TypeReference subclass captures UserRepository here, in place of a
    // separate named token class.
    val repository = bind.dkodein.Instance(TT(object : TypeReference<UserRepository>() {}), null)
    return GetUserDetailed(repository)
  }
}
