/*
 * Sends newSponsorId under the JSON key "samisIdentityVerificationId" rather than under its
 * property name.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class ReleaseSponsorshipRequestBody(
    @SerializedName("samisIdentityVerificationId")
    val newSponsorId: String,
)
