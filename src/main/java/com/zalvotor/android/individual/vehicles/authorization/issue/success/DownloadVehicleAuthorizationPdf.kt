/*
 * Fetches the driver authorization PDF for the vehicle id fixed at construction, keyed by the
 * string input.
 */
package com.zalvotor.android.individual.vehicles.authorization.issue.success

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.PdfDownloadResponse
import com.zenrenex.common.usecase.AsyncUseCase
import com.zenrenex.data.model.Outcome

class DownloadVehicleAuthorizationPdf(
    private val individualRemote: IndividualRemote,
    private val vehicleId: String
) : AsyncUseCase<String, PdfDownloadResponse>() {

    /**
     * The remote call's outcome is returned unchanged, so success and failure both come straight
     * from the remote layer.
     */
    override suspend fun run(input: String): Outcome<PdfDownloadResponse> =
        individualRemote.getVehicleDriverAuthorizationPdf(input, vehicleId)
}
