/*
 * Carries image content as one string, read from the key imageData.
 */
package com.zenrenex.network.model

import com.google.gson.annotations.SerializedName

class ImageResponse(
    @SerializedName("imageData") val imageData: String
)
