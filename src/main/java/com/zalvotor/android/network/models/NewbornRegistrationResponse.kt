/*
 * Maps a single newborn registration case: the nested summary, both parent ids, the father's full
 * name and the hospital name, all nullable. The summary key is the same one
 * NewbornRegistrationTransactionDataResponse reads, so both map it to the same summary type.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName
import com.zenrenex.network.model.FullNameResponse

class NewbornRegistrationResponse(
    @SerializedName("newbornRegistrationCaseSummaryModel")
    val newbornRegistrationSummary: NewbornRegistrationSummaryResponse?,
    @SerializedName("motherId")
    val motherId: String?,
    @SerializedName("fatherId")
    val fatherId: String?,
    @SerializedName("fatherFullName")
    val fatherFullName: FullNameResponse?,
    @SerializedName("hospitalName")
    val hospitalName: String?
)
