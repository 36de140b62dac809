/*
 * Supplies a Kodein builder block that binds VehicleAuthorizationCancelledViewModel under its type
 * token, tagged with its simple class name. Each resolution runs the provider block, which pairs
 * the captured CancelDriverAuthorizationTransaction with an analytics logger and two caches, one
 * for driver-authorization summaries and one for vehicle info, all fetched untagged from the
 * container.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.data.model.CancelDriverAuthorizationTransaction
import com.zalvotor.android.individual.vehicles.authorization.details.success.VehicleAuthorizationCancelledViewModel
import org.kodein.di.Kodein
import org.kodein.di.TT
import org.kodein.di.bindings.Provider

class VehicleAuthorizationCancelledBindings(
    private val transaction: CancelDriverAuthorizationTransaction
) : (Kodein.Builder) -> Unit {
    override fun invoke(builder: Kodein.Builder) {
        // Callers must resolve with the same tag string, and overrides = null defers to the
        // builder's default override rule.
        builder.Bind(
            type = TT(
                VehicleAuthorizationCancelledBindType()
            ),
            tag = VehicleAuthorizationCancelledViewModel::class.java.simpleName,
            overrides = null
        ).with(
            Provider(
                builder.contextType,
                TT(VehicleAuthorizationCancelledProviderType())
            ) {
                // The three dependencies are looked up each time the provider runs, so their
                // untagged bindings must exist before the view model is first requested.
                VehicleAuthorizationCancelledViewModel(
                    transaction = transaction,
                    analyticsLogger = dkodein.Instance(
                        TT(VehicleAuthorizationCancelledAnalyticsLoggerType()), null
                    ),
                    vehicleAuthorizationsCache = dkodein.Instance(
                        TT(VehicleAuthorizationCancelledDriverSummariesType()), null
                    ),
                    vehicleCache = dkodein.Instance(
                        TT(VehicleAuthorizationCancelledVehicleInfoType()), null
                    )
                )
            }
        )
    }
}
