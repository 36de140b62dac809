/*
 * Maps one newborn case summary, the type used for list elements and for the nested summary in the
 * single-case and transaction responses; every field is nullable.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName
import com.zenrenex.network.model.DualDateResponse
import com.zenrenex.network.model.FullNameResponse

/**
 * Several keys differ from their properties in spelling or case, such as newBornGender,
 * newBornDobDateTime and placeofBirth, so keep the annotation strings exactly as they are.
 */
class NewbornRegistrationSummaryResponse(
    @SerializedName("newBornGender")
    val newbornGender: String?,
    @SerializedName("newbornId")
    val newbornId: String?,
    @SerializedName("newbornName")
    val newbornName: String?,
    @SerializedName("motherFullName")
    val motherFullName: FullNameResponse?,
    @SerializedName("newbornRegistrationCaseId")
    val newbornRegistrationCaseId: String?,
    @SerializedName("newBornDobDateTime")
    val newbornDateOfBirth: DualDateResponse?,
    @SerializedName("placeofBirth")
    val placeOfBirth: String?,
    @SerializedName("canBeRegistered")
    val canBeRegistered: Boolean?
)
