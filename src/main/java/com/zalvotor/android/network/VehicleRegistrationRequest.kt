/*
 * Runs a vehicle registration request through the shared data source, pairing a fetcher for the
 * given location with a mapper that attaches the registration reference.
 */
package com.zalvotor.android.network

import com.zalvotor.android.data.model.VehicleRegistrationTransaction
import com.zenrenex.data.model.Outcome

internal class VehicleRegistrationRequest(
    private val impl: IndividualRemoteImpl,
    private val registrationRef: () -> String?
) : suspend (String, Int) -> Outcome<VehicleRegistrationTransaction> {

    /**
     * A fresh fetcher and mapper are built on each call, so each request carries its own location
     * while all requests share one impl and one reference supplier.
     */
    override suspend fun invoke(location: String, region: Int): Outcome<VehicleRegistrationTransaction> =
        impl.dataSource.performRequest(
            VehicleRegistrationFetcher(
                impl = impl,
                requestLocation = location
            ),
            VehicleRegistrationMapper(impl, registrationRef)
        )
}
