/*
 * Visit-visa extension body; isConfirmed is sent as true unless overridden.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class ExtendVisitVisaBody(
    @SerializedName("isConfirmed") val isConfirmed: Boolean = true,
)
