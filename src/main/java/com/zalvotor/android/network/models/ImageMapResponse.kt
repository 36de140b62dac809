/*
 * Pairs an image key with its image data, which is carried as a string.
 */
package com.zalvotor.android.network.models

import com.google.gson.annotations.SerializedName

class ImageMapResponse(
    @SerializedName("imageKey") val imageKey: String?,
    @SerializedName("imageBytes") val imageBytes: String?,
)
