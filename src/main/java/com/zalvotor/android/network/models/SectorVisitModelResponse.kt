/*
 * Wraps the JSON sectorsList array as a list of SectorResponse entries.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class SectorVisitModelResponse(
    @SerializedName("sectorsList")
    val list: List<SectorResponse>
)
