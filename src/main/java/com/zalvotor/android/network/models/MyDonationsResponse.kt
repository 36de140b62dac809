/*
 * Maps a donations JSON object to two nullable strings, so the amounts stay text and any number
 * parsing is left to the reader.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

data class MyDonationsResponse(
    @SerializedName("amountDonated")
    val amountDonated: String?,
    @SerializedName("billsDonated")
    val billsDonated: String?
)
