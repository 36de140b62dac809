/*
 * Describes one travel permit as Gson reads it from JSON. Each property is bound to its key by
 * @SerializedName, and every field is nullable, so callers must handle null for any key the
 * response omits.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName
import com.zenrenex.network.model.DualDateResponse
import com.zenrenex.network.model.LocalizedValueResponse

/**
 * Codes such as type and referenceDocumentType arrive as raw strings next to their ...Desc
 * localized forms. The start, end and issue dates share the DualDateResponse shape.
 */
class TravelPermitResponse(
    @SerializedName("referenceNumber")
    val referenceNumber: String?,
    @SerializedName("permitNumber")
    val permitNumber: String?,
    @SerializedName("referenceDocumentType")
    val referenceDocumentType: String?,
    @SerializedName("referenceDocumentTypeDesc")
    val referenceDocumentTypeDesc: LocalizedValueResponse?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("typeDesc")
    val typeDesc: LocalizedValueResponse?,
    @SerializedName("permittedCountries")
    val permittedCountries: LocalizedValueResponse?,
    @SerializedName("startDate")
    val startDate: DualDateResponse?,
    @SerializedName("endDate")
    val endDate: DualDateResponse?,
    @SerializedName("issueDate")
    val issueDate: DualDateResponse?,
    @SerializedName("canBeCancelled")
    val canBeCancelled: Boolean?,
)
