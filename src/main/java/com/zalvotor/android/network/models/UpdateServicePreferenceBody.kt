/*
 * Request body that sends a single isApprovalRequired flag as JSON.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class UpdateServicePreferenceBody(
    @SerializedName("isApprovalRequired")
    val isApprovalRequired: Boolean
)
