/*
 * Gson reads one sponsorship transfer case, covering the release number, expiry date and status,
 * the old and new sponsors' ids and names, the sponsored person's id, id expiry and name, and a
 * delivery document id.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName
import com.zenrenex.network.model.DualDateResponse
import com.zenrenex.network.model.FullNameResponse

/**
 * Dates arrive as DualDateResponse and names as FullNameResponse, and only releaseStatus and
 * sponsoredPersonId are declared non-null.
 */
class SponsorshipTransferCaseSummaryResponse(
    @SerializedName("releaseNumber")
    val releaseNumber: String?,
    @SerializedName("releaseExpiryDate")
    val releaseExpiryDate: DualDateResponse?,
    @SerializedName("releaseStatus")
    val releaseStatus: String,
    @SerializedName("newSponsorFullName")
    val newSponsorFullName: FullNameResponse?,
    @SerializedName("newSponsorId")
    val newSponsorId: String?,
    @SerializedName("oldSponsorFullName")
    val oldSponsorFullName: FullNameResponse?,
    @SerializedName("oldSponsorId")
    val oldSponsorId: String?,
    @SerializedName("sponsoredPersonId")
    val sponsoredPersonId: String,
    @SerializedName("sponsoredPersonIdExpiryDate")
    val sponsoredPersonIdExpiryDate: DualDateResponse?,
    @SerializedName("sponsoredPersonFullName")
    val sponsoredPersonFullName: FullNameResponse?,
    @SerializedName("deliveryDocumentId")
    val deliveryDocumentId: String?,
)
