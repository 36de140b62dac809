/*
 * Gson model of one sector: an optional localized name and id, and the sector's services list.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName
import com.zenrenex.network.model.LocalizedValueResponse

class SectorResponse(
    @SerializedName("sectorName")
    val name: LocalizedValueResponse?,
    @SerializedName("sectorId")
    val id: String?,
    @SerializedName("servicesList")
    val servicesList: List<SectorServiceResponse>
)
