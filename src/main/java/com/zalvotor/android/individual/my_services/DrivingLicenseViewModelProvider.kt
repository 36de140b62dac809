/*
 * Assembles a DrivingLicenseViewModel for a Kodein binding by resolving five untagged
 * dependencies, each through its own type token: error handler, two use cases, app preferences and
 * date formatter. The instances are passed positionally, so the resolution order here has no
 * effect beyond matching the constructor's parameter order.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.my_services.profile.driving_license.DrivingLicenseViewModel
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object DrivingLicenseViewModelProvider : (NoArgBindingKodein<*>) -> DrivingLicenseViewModel {
  override fun invoke(bind: NoArgBindingKodein<*>): DrivingLicenseViewModel {
    val errorHandler = bind.dkodein.Instance(TT(DrivingLicenseErrorHandlerTypeRef()), null)
    // The use case tokens keep their full generic arguments, so Kodein tells the Unit-to-list use
    // case apart from the Boolean-to-UserDetailed one.
    val licensesUseCase = bind.dkodein.Instance(TT(DrivingLicenseLicensesUseCaseTypeRef()), null)
    val userDetailedUseCase = bind.dkodein.Instance(TT(DrivingLicenseUserDetailedUseCaseTypeRef()), null)
    val appPreferences = bind.dkodein.Instance(TT(DrivingLicenseAppPreferencesTypeRef()), null)
    val dateFormatter = bind.dkodein.Instance(TT(DrivingLicenseDateFormatterTypeRef()), null)
    return DrivingLicenseViewModel(errorHandler, licensesUseCase, userDetailedUseCase, appPreferences, dateFormatter)
  }
}
