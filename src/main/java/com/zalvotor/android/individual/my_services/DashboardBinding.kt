/*
 * Kodein provider that builds a user Dashboard; each call constructs a new Dashboard around the
 * UserRepository resolved through DashboardUserRepositoryType.
 */
package com.zalvotor.android.individual.my_services

import com.zalvotor.android.individual.user.Dashboard
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

object DashboardBinding : (NoArgBindingKodein<*>) -> Dashboard {
    override fun invoke(kodein: NoArgBindingKodein<*>): Dashboard =
        Dashboard(
            kodein.dkodein.Instance(TT(DashboardUserRepositoryType()), null)
        )
}
