/*
 * Iqama delivery details combining passport and person sub-objects; the passport property reads
 * the JSON key passportListModel, not passportModel.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class IqamaDetailsResponse(
    @SerializedName("deliveryDocumentId") val deliveryDocumentId: String?,
    @SerializedName("passportListModel") val passportModel: PassportResponse?,
    @SerializedName("personModel") val personModel: PersonResponse?,
    @SerializedName("referenceNumber") val referenceNumber: String?,
)
