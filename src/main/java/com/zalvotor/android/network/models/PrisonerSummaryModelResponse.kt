/*
 * One prisoner summary as Gson reads it. Prison city and name are plain strings, the prisoner's
 * name is a FullNameResponse, and every field is nullable.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName
import com.zenrenex.network.model.FullNameResponse

class PrisonerSummaryModelResponse(
    @SerializedName("prisonCity")
    val prisonCity: String?,
    @SerializedName("prisonerId")
    val prisonerId: String?,
    @SerializedName("prisonName")
    val prisonName: String?,
    @SerializedName("prisonerName")
    val prisonerName: FullNameResponse?,
)
