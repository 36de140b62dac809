/*
 * Resolves the remote client and the currently bound vehicle from the container and builds a PDF
 * download use case tied to that vehicle's id.
 */
package com.zalvotor.android.individual.gov.service.success

import com.zalvotor.android.data.IndividualRemote
import com.zalvotor.android.data.model.VehicleInfo
import com.zalvotor.android.individual.vehicles.authorization.issue.success.DownloadVehicleAuthorizationPdf
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

// Creates the PDF download use case for the vehicle currently bound in the container.
object DownloadVehicleAuthorizationPdfFactory :
    (NoArgBindingKodein<*>) -> DownloadVehicleAuthorizationPdf {
    override fun invoke(bind: NoArgBindingKodein<*>): DownloadVehicleAuthorizationPdf {
        val individualRemote: IndividualRemote =
            bind.dkodein.Instance(TT(object : TypeReference<IndividualRemote>() {}), null)
        // The id is copied out when the factory runs, so the use case keeps this vehicle even if a
        // different VehicleInfo is bound later.
        val vehicleId: String =
            bind.dkodein.Instance(TT(object : TypeReference<VehicleInfo>() {}), null).vehicleId
        return DownloadVehicleAuthorizationPdf(individualRemote, vehicleId)
    }
}
