/*
 * Request body whose accept flag is sent under the JSON key isConfirmed.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class TransferSponsorshipRequestBody(
    @SerializedName(value = "isConfirmed")
    val accept: Boolean,
)
