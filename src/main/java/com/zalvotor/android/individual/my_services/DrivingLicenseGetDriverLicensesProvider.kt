/*
 * Builds a GetDriverLicenses for a Kodein binding by resolving the IndividualRemote through its
 * type token and passing it to the constructor.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.my_services.profile.driving_license.GetDriverLicenses
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object DrivingLicenseGetDriverLicensesProvider : (NoArgBindingKodein<*>) -> GetDriverLicenses {
  override fun invoke(bind: NoArgBindingKodein<*>): GetDriverLicenses {
    // A null tag asks Kodein for the untagged IndividualRemote binding.
    val remote = bind.dkodein.Instance(TT(DrivingLicenseIndividualRemoteTypeRef()), null)
    return GetDriverLicenses(remote)
  }
}
